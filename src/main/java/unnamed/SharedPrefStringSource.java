/*
 * Reads one string from SharedPreferences under a fixed key and emits it as a single result. If
 * the key holds no value, it completes empty instead.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPrefStringSource<T> implements ThrowingEmitter<T> {
    public final SharedPreferences preferences;
    public final String key;

    @Override
    public final void subscribe(ResultObserver<T> emitter){
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");

        try {
            // A stored value that is not a string makes getString throw, and the catch below then
            // reports it through onError.
            String value = this.preferences.getString(this.key, null);
            if (!emitter.isDisposed()) {
                if (value == null){
                    emitter.onComplete();
                }else{
                    // The unchecked cast cannot fail here, so a T other than String only fails
                    // later, where the value is used.
                    emitter.onSuccess((T) value);
                }
            }
        }catch(Throwable e){
            if(!emitter.isDisposed()){
                emitter.onError(e);
            }
        }

    }

    public SharedPrefStringSource(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

}
