package unnamed;

public final class PreferenceReader {
    public final ConfigurablePreferences preferences;

    public PreferenceReader(ConfigurablePreferences configurablePreferences) {
        Intrinsics.checkParameterIsNotNull(configurablePreferences, "configurablePreferences");
        this.preferences = configurablePreferences;
    }

    public final int getStoredValue() {
        // Returns the configured mode only in debug mode; outside it the result is always 0.
        return this.preferences.isDebugMode() ? this.preferences.getOcrUrlMode2() : 0;
    }

    public final String getPlaceholder() {
        return "";
    }
}
