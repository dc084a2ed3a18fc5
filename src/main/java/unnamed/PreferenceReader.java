/*
 * Reads the OCR URL mode from debug settings, but only while debug mode is on.
 */
package unnamed;

public final class PreferenceReader {
    public final DebugSettings preferences;

    public PreferenceReader(DebugSettings configurablePreferences) {
        Intrinsics.checkParameterIsNotNull(configurablePreferences, "configurablePreferences");
        this.preferences = configurablePreferences;
    }

    public final int getStoredValue() {
        // Outside debug mode 0 is returned whatever mode is stored, so a mode set earlier has no
        // effect once debug mode is switched off.
        return this.preferences.isDebugMode() ? this.preferences.getOcrUrlMode() : 0;
    }

    public final String getPlaceholder() {
        return "";
    }
}
