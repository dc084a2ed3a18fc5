package unnamed;

/**
 * Thrown when a value matches none of the branches of an exhaustive when.
 */
public class NoWhenBranchMatchedException extends RuntimeException {
}
