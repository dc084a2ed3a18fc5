package unnamed;

/**
 * The null checks under the name that some files use; they are the ones of Intrinsics.
 */
public final class RuntimeChecks extends Intrinsics {
}
