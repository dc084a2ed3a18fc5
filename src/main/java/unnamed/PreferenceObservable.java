package unnamed;

import android.content.SharedPreferences;

/**
 * Registers a preference change listener for the emitter and emits the key once on subscription.
 * @param <T> type parameter of the source
 */
public final class PreferenceObservable<T> implements EmitterSource<T> {
    public final SharedPreferences preferences;

    public final String key;

    @Override
    public final void subscribe(DisposableEmitter<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PreferenceChangeListener listener = new PreferenceChangeListener(this, emitter);

        Disposable unregister = Disposables.fromAction(new PreferenceListenerRemover2(this, listener));
        Intrinsics.checkNotNullExpressionValue(unregister, "Disposables.fromAction {\u2026hangeListener(listener) }");
        emitter.setDisposable(unregister);
        preferences.registerOnSharedPreferenceChangeListener(listener);

        // The first emission lets subscribers read the current value without waiting for a change.
        if (!emitter.isDisposed()) {
            emitter.onNext((T) key);
        }
    }

    public PreferenceObservable(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }
}
