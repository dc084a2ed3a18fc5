/*
 * Reads one string preference when subscribed and reports it the way a Maybe does. It sends
 * onSuccess with the value, onComplete when the key is missing or stored as null, and onError if
 * the read throws. A read throws, for example, when SharedPreferences holds a non-string value
 * under the key. Every signal is skipped once the emitter is disposed.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferenceSingle<T> implements ThrowingEmitter<T> {
   public final SharedPreferences preferences;
   public final String key;

   @Override
   public final void subscribe(ResultObserver<T> emitter) {
      Intrinsics.checkNotNullParameter(emitter, "emitter");

      try {
         String value = this.preferences.getString(this.key, (String)null);
         if (!emitter.isDisposed()) {
            if (value == null) {
               emitter.onComplete();
            } else {
               emitter.onSuccess((T)value);
            }
         }
      } catch (Throwable e) {
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }
   }

   public SharedPreferenceSingle(SharedPreferences preferences, String key) {
      this.preferences = preferences;
      this.key = key;
   }
}
