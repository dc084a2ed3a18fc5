/*
 * Builds an emitter source over shared preferences: each subscriber gets a change listener tied to
 * its emitter and receives the key at once, and disposing the subscription runs the remover for
 * that listener.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceObservable2<T> implements EmitterSource<T> {
   public final SharedPreferences preferences;
   public final String key;

   @Override
   public final void subscribe(DisposableEmitter<T> emitter) {
      Intrinsics.checkParameterIsNotNull(emitter, "emitter");
      PreferenceChangeListener4 listener = new PreferenceChangeListener4(this, emitter);
      Disposable disposable = Disposables.fromAction(new PreferenceListenerRemover(this, listener));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "Disposables.fromAction {\u2026hangeListener(listener) }");
      // The disposable is attached before the listener is registered, so disposing the
      // subscription at any point after registration also triggers the listener's removal.
      emitter.setDisposable(disposable);
      this.preferences.registerOnSharedPreferenceChangeListener(listener);
      // Emits the key right away unless the subscriber is already gone.
      if (!emitter.isDisposed()) {
         emitter.onNext((T) this.key);
      }

   }

   public PreferenceObservable2(SharedPreferences preferences, String key) {
      this.preferences = preferences;
      this.key = key;
   }
}
