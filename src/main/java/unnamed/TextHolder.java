/*
 * One process-wide string held in a static field, so INSTANCE's getter, its setter and direct
 * field access all share it; the setter rejects null.
 */
package unnamed;

public final class TextHolder {

    public static String value = "";

    public static final TextHolder INSTANCE = new TextHolder();

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        TextHolder.value = value;
    }
}
