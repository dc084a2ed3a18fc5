/*
 * Static helpers for a null check, a positive-int check, null-tolerant equality and three-way
 * comparison of ints and longs, plus one shared equality predicate built on objectsEqual.
 */
package unnamed;

public class Checks extends Intrinsics {
    public static <T> T checkNotNull(T reference, String component) {
        if (reference == null) {
            throw new NullPointerException(component);
        } else {
            return reference;
        }
    }

    public static int checkPositive(int value, String component) {
        // Zero is rejected too; for example, checkPositive(0, "size") throws with the message
        // "size > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(component + " > 0 required but it was " + value);
        } else {
            return value;
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal through ==, and a null first argument with a non-null second gives
        // false without calling equals.
        return a == b || a != null && a.equals(b);
    }

    public static int compareInts(int a, int b) {
        // Compares instead of subtracting, so Integer.MIN_VALUE against 1 gives -1 rather than an
        // overflowed difference.
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : (a > b ? 1 : 0);
    }

    static final class EqualsPredicate implements PairPredicate<Object, Object> {
        public EqualsPredicate() {
        }

        @Override
        public boolean test(Object a, Object b) {
            return Checks.objectsEqual(a, b);
        }
    }

    public static <T> PairPredicate<T, T> objectEqualsPredicate() {
        // Every type T reuses the same field-free predicate; the cast only changes the static
        // type.
        return (PairPredicate<T, T>) objectEquals;
    }

    public static final PairPredicate<Object, Object> objectEquals = new EqualsPredicate();
}
