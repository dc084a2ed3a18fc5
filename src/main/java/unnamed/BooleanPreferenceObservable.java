/*
 * Reads one boolean preference once per subscription and reports it to the observer. A stored
 * value goes to onSuccess, a missing key to onComplete, and a thrown error to onError. Nothing is
 * sent to an observer that is already disposed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreferenceObservable<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;

    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> resultObserver) {
        Intrinsics.checkNotNullParameter(resultObserver, "emitter");
        try {
            SharedPreferences sharedPreferences = preferences;
            // The contains check tells a missing key apart from a stored false, so the default
            // passed to getBoolean is never returned.
            Boolean value = sharedPreferences.contains(key) ? Boolean.valueOf(sharedPreferences.getBoolean(key, false)) : null;
            if (!resultObserver.isDisposed()) {
                if (value == null) {
                    resultObserver.onComplete();
                } else {
                    // The cast is unchecked, so T has to be Boolean for callers to read the value
                    // correctly.
                    resultObserver.onSuccess((T) value);
                }
            }
        } catch (Throwable e) {
            if (!resultObserver.isDisposed()) {
                resultObserver.onError(e);
            }
        }
    }

    public BooleanPreferenceObservable(SharedPreferences sharedPreferences, String str) {
        preferences = sharedPreferences;
        key = str;
    }
}
