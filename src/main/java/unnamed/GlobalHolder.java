/*
 * Holds one process-wide Dispatcher in a mutable static field, created at class load.
 */
package unnamed;

public class GlobalHolder {
    public static Dispatcher instance = new Dispatcher();
}
