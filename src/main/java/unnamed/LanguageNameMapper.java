/*
 * Function, used through one shared instance, that maps an OCR language to the name() of its
 * recognition language.
 */
package unnamed;

public final class LanguageNameMapper extends Lambda<String> implements Function1<OcrLanguage, String> {
    public LanguageNameMapper() {
        super(1);
    }

    public static final LanguageNameMapper instance;

    @Override
    public String invoke(final OcrLanguage bcrLanguage) {
        Intrinsics.checkNotNullParameter(bcrLanguage, "bcrLanguage");
        // name() returns the declared constant name, not a toString form.
        return bcrLanguage.getRecognitionLanguage().name();
    }

    static {
        instance = new LanguageNameMapper();
    }
}
