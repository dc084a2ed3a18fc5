/*
 * A stateless singleton that maps a language row to its recognition language's constant name.
 */
package unnamed;

/**
 * The name of a device language row's recognition language, for the analytics events.
 */
public final class SystemLanguageMapper extends Lambda<String> implements Function1<RecognitionLanguagesViewState.LanguageItem, String> {
    public static final SystemLanguageMapper instance = new SystemLanguageMapper();

    public SystemLanguageMapper() {
        super(1);
    }

    @Override
    public String invoke(RecognitionLanguagesViewState.LanguageItem item) {
        // A null row fails here, with the parameter reported as "it".
        Intrinsics.checkNotNullParameter(item, "it");
        // The value comes from name(), so renaming the enum constant changes the reported value.
        return item.getLanguage().getRecognitionLanguage().name();
    }
}
