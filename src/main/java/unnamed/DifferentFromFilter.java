package unnamed;

/**
 * A function implementation to determine if a given string is not a given value.
 */
public final class DifferentFromFilter extends FunctionBase implements Function1 {
    public final String excluded;

    /**
     * @param value The given value to be compared with.
     * @return True if the value is not equal to the excluded one, false otherwise.
     */
    public final boolean isDifferent(String value) {
        // Null-aware comparison: null equals only a null excluded value.
        return !Intrinsics.areEqual(value, excluded);
    }

    @Override
    public Object invoke3(Object value) {
        // Throws ClassCastException if value is not a String.
        return isDifferent((String) value);
    }

    public DifferentFromFilter(String excluded) {
        super(1);
        this.excluded = excluded;
    }
}
