package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

/**
 * A {@link WorkerFactory} that returns {@code null} for every worker class name.
 *
 */
public final class NullWorkerFactory extends WorkerFactory {
    /**
     * Every call returns null, whatever the class name or parameters, so callers must handle a
     * null worker.
     */
    @Override
    public ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters) {
        // No-op
        return null;
    }
}
