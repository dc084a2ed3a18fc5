package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The recognition languages: all of them, the device's own, and the chosen ones (stored in the
 * settings). On first use the device's languages and English are chosen.
 */
public final class OcrLanguageModel implements ItemRepository {
    public static final String KEY_LANGUAGES_INITIALIZED = "recognition_languages_initialized";
    public final ItemProvider systemLanguages;
    public final OcrLanguageSettings settings;
    public final AppPreferences preferences;

    public OcrLanguageModel(ItemProvider systemLanguages, OcrLanguageSettings settings, AppPreferences preferences) {
        Intrinsics.checkNotNullParameter(systemLanguages, "systemLanguages");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.systemLanguages = systemLanguages;
        this.settings = settings;
        this.preferences = preferences;
    }

    @Override
    public List<OcrLanguage> getDefaultItems() {
        if (!preferences.getBoolean(KEY_LANGUAGES_INITIALIZED, false)) {
            List<OcrLanguage> languages = new ArrayList<>(systemLanguages.getItems());
            if (!languages.contains(OcrLanguage.English)) {
                languages.add(OcrLanguage.English);
            }
            settings.setLanguages(languages);
            preferences.putBoolean(KEY_LANGUAGES_INITIALIZED, true);
        }
        return settings.getEnabledLanguages();
    }

    @Override
    public List<OcrLanguage> getItems() {
        return Arrays.asList(OcrLanguage.values());
    }

    @Override
    public List<OcrLanguage> getCheckedItems() {
        return systemLanguages.getItems();
    }

    @Override
    public void setItemChecked(OcrLanguage language, boolean isChecked) {
        getDefaultItems();
        settings.setLanguageEnabled(language, isChecked);
    }

    @Override
    public Observable<Unit> observeItems() {
        return settings.observeLanguages();
    }
}
