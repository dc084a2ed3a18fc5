/*
 * A zero-argument function over a PromoCodeStorage; each invoke gets the storage's context and
 * asks it for the named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily opens the promo code attempt preferences file.
 */
public final class PromoCodePreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final PromoCodeStorage storage;

    public PromoCodePreferencesProvider(PromoCodeStorage storage) {
        super(0);
        this.storage = storage;
    }

    @Override
    public final SharedPreferences invoke() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
        return PromoCodeStorage.getContext(storage).getSharedPreferences("PromoCodeStorage.xml", 0);
    }
}
