/*
 * Three plain enum constants with no fields or behaviour of their own.
 */
package unnamed;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
