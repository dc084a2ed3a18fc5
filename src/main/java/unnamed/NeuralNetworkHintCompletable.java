/*
 * Body of a Completable that records in SharedPreferences that the neural network hint was shown.
 * It writes synchronously with commit and reports the outcome to the emitter.
 */
package unnamed;

import android.content.SharedPreferences;

public final class NeuralNetworkHintCompletable implements ThrowingConsumer {
    public final SharedPreferences preferences;

    @Override
    public final void accept(CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            android.content.SharedPreferences.Editor edit = preferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "editor");
            edit.putBoolean("NEURAL_NETWORK_HINT_SHOWN", true);
            // commit blocks until the write finishes and returns false on failure, and that false
            // becomes an IllegalStateException below.
            boolean commit = edit.commit();
            // Once the subscriber has disposed, no signal is sent, but the write has already
            // happened.
            if (!emitter.isDisposed()) {
                if (commit) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new IllegalStateException("Failed to commit changes"));
                }
            }
        } catch (Throwable th) {
            // Exceptions from edit, putBoolean or commit reach the subscriber as onError, again
            // only while it is not disposed.
            if (!emitter.isDisposed()) {
                emitter.onError(th);
            }
        }
    }

    public NeuralNetworkHintCompletable(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }
}
