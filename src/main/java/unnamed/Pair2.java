/*
 * Immutable pair of two nullable values with value-based equality and hashing, so pairs can serve
 * as map keys.
 */
package unnamed;

public class Pair2<F, S> {
    public final F first;
    public final S second;


    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // Two nulls are equal; one null and one non-null value are not.
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public boolean equals(Object o) {
        // Any Pair2, including subclasses, can be equal when both parts match.
        if (!(o instanceof Pair2)) return false;
        Pair2<?, ?> p = (Pair2<?, ?>) o;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // XOR makes (a, b) and (b, a) hash alike, and equal halves hash to 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}
