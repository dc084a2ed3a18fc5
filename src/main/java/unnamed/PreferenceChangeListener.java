package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Preferences settings;
    public final SingleEmitter emitter;

    /**
     * Emits once per matching key change while not disposed; other keys are ignored.
     */
    @Override public final void onSharedPreferenceChanged( SharedPreferences preferences, String key ) {
        SingleEmitter it = emitter;
        Intrinsics.checkExpressionValueIsNotNull(it, "emitter");
        if ( !it.isDisposed() && Intrinsics.areEqual( settings.key, key ) ) {
            // Emits the configured key rather than the callback argument, though the two are equal
            // here.
            emitter.onSuccess( settings.key );
        }
    }

    public PreferenceChangeListener( Preferences settings, SingleEmitter emitter ) {
        this.settings = settings;
        this.emitter = emitter;
    }

}
