/*
 * Null and equality checks with fixed messages. Every parameter check ends in
 * checkNotNullParameter and every expression check ends in checkNotNullExpressionValue, so
 * changing those two changes all the messages; the other names behave exactly like the method they
 * call. The class holds no state.
 */
package unnamed;

/**
 * Null and equality checks that the compiled Kotlin code calls. Each check names what was null.
 */
public class Intrinsics {
    protected Intrinsics() {
    }

    /**
     * A non-null value returns silently. checkNotNullParameter(null, "context") throws with a
     * message ending "parameter context".
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void byte_(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void requireNonNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * Same check, but it returns the value so the call can sit inside an expression.
     */
    public static <T> T checkNotNull(T value, String paramName) {
        checkNotNullParameter(value, paramName);
        return value;
    }

    /**
     * Worded for expressions rather than parameters: a null for "getIntent()" gives "getIntent()
     * must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void try_(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /**
     * Two nulls are equal, and a null first with a non-null second is false without calling
     * equals. Otherwise first's equals decides, so argument order matters only when equals isn't
     * symmetric.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean throw_(Object first, Object second) {
        return areEqual(first, second);
    }

    /**
     * Throws a NullPointerException with no message; throwNull and a() both end here.
     */
    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwNull() {
        throwNpe();
    }

    public static void a() {
        throwNpe();
    }

    /**
     * Throws IllegalStateException naming the property, for example "lateinit property presenter
     * has not been initialized".
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }
}
