package unnamed;

/**
 * A side effect without a result, whose run may throw any checked exception.
 */
public interface Action {
    /**
     * Runs the action and optionally throws a checked exception.
     * @throws Exception on error
     */
    void run() throws Exception;
}
