/*
 * Emits the boolean stored under a key as a single success, or completes empty when the key is
 * absent. Failures go to the observer's onError. No signal is sent once the observer is disposed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceBooleanSingle<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> resultObserver) {
        Boolean bool;
        Intrinsics.checkParameterIsNotNull(resultObserver, "emitter");
        try {
            SharedPreferences sharedPreferences = preferences;
            // The contains check is needed because getBoolean alone returns false for a missing
            // key, making missing and false look the same.
            if (sharedPreferences.contains(key)) {
                bool = Boolean.valueOf(sharedPreferences.getBoolean(key, false));
            } else {
                bool = null;
            }
            // Disposal is checked after reading, so a subscriber that left during the read gets
            // nothing.
            if (resultObserver.isDisposed()) {
                return;
            }
            if (bool == null) {
                resultObserver.onComplete();
            } else {
                resultObserver.onSuccess((T) bool);
            }
        } catch (Throwable th) {
            if (resultObserver.isDisposed()) {
                return;
            }
            resultObserver.onError(th);
        }
    }

    public PreferenceBooleanSingle(SharedPreferences sharedPreferences, String str) {
        this.preferences = sharedPreferences;
        this.key = str;
    }
}
