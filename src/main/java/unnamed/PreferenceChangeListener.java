/*
 * Bridges preference changes into an emitter for the single key held by settings.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceObservable settings;
    public final DisposableEmitter emitter;

    @Override public final void onSharedPreferenceChanged( SharedPreferences preferences, String key ) {
        DisposableEmitter it = emitter;
        Intrinsics.checkExpressionValueIsNotNull(it, "emitter");
        // It emits only while the emitter is not disposed and the changed key equals settings.key.
        // What it emits is the key itself, not the new value.
        if ( !it.isDisposed() && Intrinsics.areEqual( settings.key, key ) ) {
            emitter.onNext( settings.key );
        }
    }

    public PreferenceChangeListener( PreferenceObservable settings, DisposableEmitter emitter ) {
        this.settings = settings;
        this.emitter = emitter;
    }

}
