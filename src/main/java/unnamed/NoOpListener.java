/*
 * Listener with an empty body, relying entirely on whatever the interface itself supplies.
 */
package unnamed;

public final class NoOpListener implements ReportListeners.Listener {
	public NoOpListener() {
    }
}
