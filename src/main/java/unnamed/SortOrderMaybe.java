/*
 * On each subscribe, reads the int under key from SharedPreferences and emits it, cast to T,
 * through onSuccess, or calls onComplete when the key is absent. A failing read goes to onError,
 * and each signal is skipped once the emitter is disposed.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Emits the stored int once, or completes with no value when the key is absent.
 */
public final class SortOrderMaybe<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    public SortOrderMaybe(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public final void subscribe(ResultObserver<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        try {
            // contains is checked first because getInt returns the default 0 for a missing key,
            // which could not be told apart from a stored 0.
            Integer value = preferences.contains(key) ? Integer.valueOf(preferences.getInt(key, 0)) : null;
            if (!emitter.isDisposed()) {
                if (value == null) {
                    emitter.onComplete();
                } else {
                    emitter.onSuccess((T) value);
                }
            }
        } catch (Throwable e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}
