/*
 * Reads one boolean preference when subscribed and reports it as a maybe-style result: a value, an
 * empty completion or an error.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Emits the stored corporate subscription flag once, or completes with no value when the key is
 * absent.
 */
public final class CorpSubscriptionSource<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    public CorpSubscriptionSource(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void subscribe(ResultObserver<T> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        try {
            // Checking contains first keeps an absent key apart from a stored false. Without the
            // check, a missing key would emit false instead of completing empty.
            boolean present = this.preferences.contains(this.key);
            // A disposed subscriber receives nothing.
            if (!emitter.isDisposed()) {
                if (present) {
                    // The default false never takes effect, since the key is known to exist.
                    emitter.onSuccess((T) Boolean.valueOf(this.preferences.getBoolean(this.key, false)));
                } else {
                    emitter.onComplete();
                }
            }
        } catch (Throwable th) {
            // A failure while reading goes to onError only while the subscriber is live.
            if (!emitter.isDisposed()) {
                emitter.onError(th);
            }
        }
    }
}
