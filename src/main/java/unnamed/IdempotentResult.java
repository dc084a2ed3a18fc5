/*
 * Holds one mutable value and shows it in toString as CompletedIdempotentResult[value].
 */
package unnamed;

public final class IdempotentResult {
    public Object value;

    @Override
    public String toString() {
        return "CompletedIdempotentResult[" + this.value + "]";
    }
}
