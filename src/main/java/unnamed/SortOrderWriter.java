/*
 * Completable body that saves the sort order's int value under the SORT_ORDER key and signals the
 * result. It completes when commit succeeds, emits IllegalStateException when commit returns
 * false, and passes on any exception thrown along the way.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SortOrderWriter implements ThrowingConsumer {

    public final SharedPreferences preferences;

    public final SortOrder sortOrderSource;

    @Override
    public final void accept(CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        try {
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(preferencesEditor, "editor");
            preferencesEditor.putInt("SORT_ORDER", sortOrderSource.getValue());

            // commit writes synchronously and reports success, so the thread running the
            // Completable waits for the disk write.
            boolean success = preferencesEditor.commit();

            // Once the emitter is disposed, no signal is sent.
            if (!emitter.isDisposed()) {
                if (success) {
                    emitter.onComplete();
                    return;
                }

                emitter.onError(new IllegalStateException("Failed to commit changes"));
            }

        } catch (Throwable t) {
            if (!emitter.isDisposed()) {
                emitter.onError(t);
            }
        }
    }

    public SortOrderWriter(SharedPreferences preferences, SortOrder sortOrderSource) {
        this.preferences = preferences;
        this.sortOrderSource = sortOrderSource;
    }
}
