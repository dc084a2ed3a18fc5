/*
 * Maybe-style source that reads one boolean preference when subscribed: a stored key yields its
 * value through onSuccess, an absent key completes empty, and anything thrown goes to onError.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefBooleanSource<T> implements ThrowingEmitter<T> {
    public final SharedPreferences prefs;
    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        try {
            SharedPreferences preferences = this.prefs;
            Boolean value;
            // contains is checked first because getBoolean's default of false cannot be told apart
            // from a stored false.
            if (preferences.contains(this.key)) {
                value = preferences.getBoolean(this.key, false);
            } else {
                value = null;
            }

            // Nothing is signalled once the emitter is disposed.
            if (!emitter.isDisposed()) {
                if (value == null) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess((T) value);
                }
            }
        } catch (Throwable error) {
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }

    }

    public SharedPrefBooleanSource(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }
}
