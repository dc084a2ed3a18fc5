/*
 * Holds a mutable, process-wide Dispatcher, starting at DispatcherDefaults.DEFAULT.
 */
package unnamed;

public final class DispatcherHolder {
    public static Dispatcher dispatcher = DispatcherDefaults.DEFAULT;

    public static final Dispatcher getDispatcher() {
        return dispatcher;
    }
}
