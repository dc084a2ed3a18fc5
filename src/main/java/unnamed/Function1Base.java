package unnamed;

/**
 * Common type of the function interfaces; R is the result type. It has no members.
 */
public interface Function1Base<R> {
}
