/*
 * Levelled logging contract taking a tag and a message; only error also carries a Throwable.
 */
package unnamed;

public interface Logger4 {

    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String tag, String message, Throwable throwable);

}
