package unnamed;

/**
 * Interface specifying a callback for progress events.
 */
public interface ProgressCallback {
    /**
     * Called when some items are processed.
     *
     * @param values names of processed items
     * @param total  number of processed items
     */
    void onItems(String[] values, int total);

    /**
     * Called when processing is complete.
     *
     * @param checker resulting permission checker
     */
    void onComplete(PermissionChecker checker);
}
