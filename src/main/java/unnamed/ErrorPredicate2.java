package unnamed;

/**
 * Interface used to extend {@link ErrorPredicate}
 */
public interface ErrorPredicate2 extends ErrorPredicate {

    /**
     * Returns whether the given throwable counts as recoverable.
     */
    boolean isRecoverable(Throwable ex);
}
