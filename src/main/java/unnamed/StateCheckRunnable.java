/*
 * Refreshes the state machine unless its state is NONE: fetch first, then apply.
 */
package unnamed;

public final class StateCheckRunnable implements Runnable {
	public final StateMachine host;

	public StateCheckRunnable(StateMachine host) {
		this.host = host;
	}

	@Override
	public final void run() {
		if (StateMachine.getState(host) != StateMachine.State.NONE) {
			host.fetchState();
			host.applyState();
		}
	}
}
