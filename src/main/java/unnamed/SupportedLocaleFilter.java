/*
 * Matches a language code against the provider's recognition languages. It compares the code's
 * English display name with each constant's name, ignoring case.
 */
package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.Locale;

/**
 * Maps a locale's language code to the recognition language of that name, or null when the
 * engine has none.
 */
public final class SupportedLocaleFilter extends Lambda<RecognitionLanguage> implements Function1<String, RecognitionLanguage> {
    public final LanguageLocaleProvider provider;

    public SupportedLocaleFilter(LanguageLocaleProvider provider) {
        super(1);
        this.provider = provider;
    }

    @Override
    public RecognitionLanguage invoke(String languageCode) {
        // For example, "de" gives "German", which matches a constant named GERMAN if the map holds
        // one. A code with no display name comes back unchanged and seldom matches.
        String name = new Locale(languageCode).getDisplayLanguage(Locale.ENGLISH);
        for (RecognitionLanguage language : this.provider.localeMap.keySet()) {
            if (language.name().equalsIgnoreCase(name)) {
                return language;
            }
        }
        return null;
    }
}
