package unnamed;

/**
 * Callback that receives a pair of strings.
 */

public interface StringCallback {
    /**
     * Called with the two strings.
     */
    void onResult(String sourceLang, String lang);
}
