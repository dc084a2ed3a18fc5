/*
 * Runs an AsyncTask in parallel on the shared thread pool. It falls back to the default execute
 * below API 11, or when executeOnExecutor throws anything.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

public abstract class AsyncTaskCompat<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public AsyncTask<Params, Progress, Result> executeCompat(Params... paramsArr) {
        if (Build.VERSION.SDK_INT < 11) {
            return execute(paramsArr);
        }
        try {
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paramsArr);
        } catch (Throwable unused) {
            return execute(paramsArr);
        }
    }
}
