/*
 * Wraps SharedPreferences so strings pass through the cipher: putString encrypts the UTF-8 bytes
 * and then Base64-encodes them, and getString reverses both steps.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * SharedPreferences whose values are kept encrypted with the store's cipher, as Base64 text.
 */
public final class Prefs {
    public final SharedPreferences preferences;
    public final ByteCipher cipher;

    public Prefs(SharedPreferences preferences, ByteCipher cipher) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(cipher, "cipher");
        this.preferences = preferences;
        this.cipher = cipher;
    }

    /**
     * A value that can't be decrypted reads as missing.
     */
    public final String getString(String key, String defaultValue) {
        // A null default tells a missing key apart from any stored text.
        String stored = this.preferences.getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed text, which the catch
            // below turns into the default.
            return new String(this.cipher.decrypt(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (AppException | IllegalArgumentException e) {
            Logger3.error("Prefs", "Can not read " + key, e);
            return defaultValue;
        }
    }

    public final void putString(String key, String value) {
        // value must be non-null; getBytes on null throws NullPointerException.
        byte[] encrypted = this.cipher.encrypt(value.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the text on one line to match the decode flag; apply writes in the
        // background without waiting.
        this.preferences.edit().putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP)).apply();
    }
}
