/*
 * Shared-preferences listener that completes a single emitter with Unit when a key starting with
 * the given prefix changes.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceKeyListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SingleEmitter emitter;
    public final String key;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        // Once the emitter is disposed, changes are ignored and the key is not examined.
        if (!this.emitter.isDisposed()) {
            Intrinsics.checkNotNullExpressionValue(changedKey, "changedKey");
            // This is a prefix match, not equality: key "user" matches changes to "user" and to
            // "userName".
            if (changedKey.startsWith(this.key)) {
                this.emitter.onSuccess(Unit.INSTANCE);
            }
        }

    }

    public PreferenceKeyListener(SingleEmitter emitter, String key) {
        this.emitter = emitter;
        this.key = key;
    }
}
