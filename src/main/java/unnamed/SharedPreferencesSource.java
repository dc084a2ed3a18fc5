/*
 * Reads the string stored under key and completes a result observer: success with the value,
 * completion when the key is absent, or an error if the read throws.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesSource<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");

        try {
            // The unchecked cast to T does no runtime check here. getString returns the null
            // default for a missing key, and it throws ClassCastException when the stored value is
            // not a string, which the catch reports.
            T data = (T)this.preferences.getString(this.key, (String)null);
            // No signal is sent to a disposed observer, on either the value path or the error
            // path.
            if (!emitter.isDisposed()) {
                if (data == null) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess(data);
                }
            }
        } catch (Throwable e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    public SharedPreferencesSource(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
