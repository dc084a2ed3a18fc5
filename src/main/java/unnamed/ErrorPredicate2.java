package unnamed;

/**
 * A job handle that can be asked whether a throwable counts as recoverable.
 */
public interface ErrorPredicate2 {

    /**
     * Returns whether the given throwable counts as recoverable.
     */
    boolean isRecoverable(Throwable ex);
}
