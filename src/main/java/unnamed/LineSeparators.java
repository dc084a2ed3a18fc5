/*
 * Reads the line.separator system property once, during class initialization, into separator; if
 * the property is missing, NullChecks.throwNull fails the initialization.
 */
package unnamed;

public final class LineSeparators {
    public static final LineSeparators INSTANCE = new LineSeparators();
    public static final String separator;

    static {
        String property = System.getProperty("line.separator");
        if (property == null) {
            NullChecks.throwNull();
            throw null;
        } else {
            separator = property;
        }
    }
}
