/*
 * Turns changes of the stored recognition languages into a stream. On subscribe it registers a
 * preferences listener that emits Unit when that key changes. It also hands the emitter a
 * disposable that removes the listener again. Nothing is emitted at subscribe time, only on later
 * changes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Emits Unit whenever the stored recognition languages change, until the subscriber leaves.
 */
public final class LanguagesOnSubscribe<T> implements EmitterSource<Unit> {
    public final OcrLanguageSettings settings;

    public LanguagesOnSubscribe(OcrLanguageSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void subscribe(final DisposableEmitter<Unit> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        // These are the default preferences of the settings' context, and the listener must be
        // unregistered from this same instance.
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(OcrLanguageSettings.getContext(this.settings));
        final SharedPreferences.OnSharedPreferenceChangeListener listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Changes to other keys are ignored, and nothing is sent once the subscriber has
                // left.
                if (AccountStore.KEY_RECOGNITION_LANGUAGES.equals(key) && !emitter.isDisposed()) {
                    emitter.onNext(Unit.INSTANCE);
                }
            }
        };
        // The action keeps a strong reference to the listener for as long as the emitter holds it,
        // since SharedPreferences keeps its listeners only weakly.
        emitter.setDisposable(Disposables.fromAction(new Action() {
            @Override
            public void run() {
                preferences.unregisterOnSharedPreferenceChangeListener(listener);
            }
        }));
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
