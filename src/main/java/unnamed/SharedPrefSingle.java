/*
 * Emits a single stored string from SharedPreferences to one ResultObserver. subscribe reads the
 * key and then ends in exactly one way: success, completion or error.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefSingle<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> resultObserver) {
        Intrinsics.checkParameterIsNotNull(resultObserver, "emitter");
        try {
            String string = this.preferences.getString(this.key, null);
            // No callback reaches an observer that has already been disposed.
            if (!resultObserver.isDisposed()) {
                // A missing key completes without a value instead of signalling an error.
                if (string == null) {
                    resultObserver.onComplete();
                } else {
                    // Unchecked cast: the value is always a String, whatever T is.
                    resultObserver.onSuccess((T) string);
                }
            }
        } catch (Throwable th) {
            if (!resultObserver.isDisposed()) {
                resultObserver.onError(th);
            }
        }
    }

    public SharedPrefSingle(SharedPreferences sharedPreferences, String str) {
        this.preferences = sharedPreferences;
        this.key = str;
    }
}
