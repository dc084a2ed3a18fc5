/*
 * Function-reference object standing for Locale.getLanguage, so it can be passed where a
 * one-argument function is expected; invoke rejects null and returns the locale's language code.
 */
package unnamed;

import java.util.Locale;

public final class LocaleLanguage extends FunctionReference implements Function1<Locale, String> {
    public static final LocaleLanguage INSTANCE = new LocaleLanguage();

    @Override
    public final String getName() {
        return "getLanguage";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Locale.class);
    }

    @Override
    public final String getSignature() {
        return "getLanguage()Ljava/lang/String;";
    }

    @Override
    public final String invoke(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "p1");
        return locale.getLanguage();
    }

    public LocaleLanguage() {
        // Arity 1: a single Locale argument.
        super(1);
    }
}
