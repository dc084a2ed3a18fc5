package unnamed;

/**
 * Represents a cancellable portion of work that produces a result.
 */
public interface Cancellable {

    /**
     * Runs the work.
     */
    boolean run();

    /**
     * Cancels the work.
     */
    void cancel();

    /**
     * Returns the result returned by the work.
     */
    Outcome getResult();

    /**
     * Returns the tag associated with this work.
     */
    Object getTag();

}
