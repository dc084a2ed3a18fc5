/*
 * Function object over String whose invoke casts its argument and returns the negation of
 * GCa.super_, while its reflection metadata names isNotBlank in the Kotlin strings package.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class IsNotBlankFunction extends FunctionReference implements Function1 {
    public static final IsNotBlankFunction INSTANCE = new IsNotBlankFunction();

    public IsNotBlankFunction() {
        super(1);
    }

    @Override
    public final String getName() {
        return "isNotBlank";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinPackage(StringsKt.class, "accounts_release");
    }

    @Override
    public final String getSignature() {
        return "isNotBlank(Ljava/lang/CharSequence;)Z";
    }

    public final boolean isNotBlankText(String p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return !GCa.super_(p1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for non-String input, and isNotBlankText rejects a
        // null argument.
        return isNotBlankText((String) o);
    }
}
