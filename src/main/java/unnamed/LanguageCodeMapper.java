/*
 * Maps an OCR language to its enum constant name, so English becomes "English".
 */
package unnamed;

/**
 * An OCR language's name as the analytics events list it.
 */
public final class LanguageCodeMapper extends Lambda<String> implements Function1<OcrLanguage, String> {
    public static final LanguageCodeMapper instance = new LanguageCodeMapper();

    public LanguageCodeMapper() {
        // The arity passed on is 1, matching invoke's single argument.
        super(1);
    }

    @Override
    public String invoke(OcrLanguage language) {
        Intrinsics.checkNotNullParameter(language, "it");
        return language.name();
    }
}
