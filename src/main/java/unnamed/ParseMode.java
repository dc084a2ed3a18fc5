/*
 * Three parsing modes, declared in the order STRICT, SMART, LENIENT.
 */
package unnamed;

public enum ParseMode {
    STRICT,
    SMART,
    LENIENT
}
