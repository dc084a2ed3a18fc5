/*
 * Bridges SharedPreferences change callbacks to a DisposableEmitter. A change is emitted as the
 * key string only when it matches the key held by settings and the emitter is not yet disposed;
 * every other key is ignored.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener4 implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final PreferenceObservable2 settings;
   public final DisposableEmitter emitter;

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      DisposableEmitter emitter = this.emitter;
      Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
      // areEqual is null-safe, so a change with a null key matches only a null settings key.
      if (!emitter.isDisposed() && Intrinsics.areEqual(this.settings.key, key)) {
         this.emitter.onNext(this.settings.key);
      }

   }

   public PreferenceChangeListener4(PreferenceObservable2 settings, DisposableEmitter emitter) {
      this.settings = settings;
      this.emitter = emitter;
   }
}
