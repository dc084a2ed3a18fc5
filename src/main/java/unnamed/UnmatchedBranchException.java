package unnamed;

/**
 * NoWhenBranchMatchedException under the name that some files use.
 */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
