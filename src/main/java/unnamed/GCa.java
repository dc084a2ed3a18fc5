/*
 * Delegates to Kotlin's StringsKt.isBlank: true for an empty text or one made only of whitespace
 * characters.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * String checks under the short name that some files use: super_ tells whether a text is empty
 * or only whitespace.
 */
public final class GCa {
    private GCa() {
    }

    public static boolean super_(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
