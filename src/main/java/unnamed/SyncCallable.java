/*
 * Callable that disables references in the worker's sync preferences and returns Unit as its
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SyncCallable<V> implements Callable<Object> {
    public final SyncRepository worker;

    @Override
    public Object call() {
        // The call has no useful value, so Unit stands in as the Callable result.
        this.callSync();
        return Unit.INSTANCE;
    }

    public final void callSync() {
        // Preferences are fetched from the repository on every call.
        SyncPreferences preferences = SyncRepository.getSyncPreferences(this.worker);
        preferences.disableReferences();
    }

    public SyncCallable(SyncRepository worker) {
        this.worker = worker;
    }
}
