/*
 * Removes the "USER" entry from the given SharedPreferences and reports the result to a
 * CompletableEmitter: completion when the write commits, an error otherwise.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ClearUserCompletable implements ThrowingConsumer {
    public final SharedPreferences preferences;

    @Override
    public final void accept(CompletableEmitter emitter) {
        jBa.byte_(emitter, "emitter");
        try {
            SharedPreferences.Editor editor = this.preferences.edit();
            jBa.try_(editor, "editor");
            editor.remove("USER");
            // commit() writes synchronously and returns whether it succeeded, which lets
            // completion or error be chosen right here.
            boolean committed = editor.commit();
            // No signal is sent once emitter.isDisposed() reports true.
            if (!emitter.isDisposed()) {
                if (committed) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("Failed to commit changes"));
                }
            }
        } catch (Throwable e2) {
            if (!emitter.isDisposed()) {
                emitter.onError(e2);
            }
        }
    }

    public ClearUserCompletable(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
