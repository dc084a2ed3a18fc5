/*
 * Writes a boolean under a PreferencesStore's crop auto-detection key and reports the outcome to a
 * CompletableEmitter. It completes when commit succeeds and signals an error when commit returns
 * false or anything throws.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceSetCompletable implements ThrowingConsumer {
    public final SharedPreferences preferences;
    public final PreferencesStore key;
    public final boolean value;

    @Override
    public final void accept(final CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            editor.putBoolean(PreferencesStore.access$getCropAutoDetectionKey$p(this.key), this.value);
            // commit writes synchronously and returns whether it succeeded, and that result
            // decides between completion and error.
            boolean committed = editor.commit();
            // Once the subscriber has disposed, neither success nor failure is signalled.
            if (!emitter.isDisposed()) {
                if (committed) {
                    emitter.onComplete();
                } else {
                    emitter.onError((Throwable) (new IllegalStateException("Failed to commit changes")));
                }
            }
        } catch (Throwable e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }

    }

    public PreferenceSetCompletable(SharedPreferences preferences, PreferencesStore key, boolean value) {
        this.preferences = preferences;
        this.key = key;
        this.value = value;
    }
}
