package unnamed;

/**
 * Holds a dispatcher and hands handlers over to it.
 */
public abstract class RequestChain {

	/**
	 * Each instance owns its own dispatcher, created at construction.
	 */
	public PendingDispatcher chain = new PendingDispatcher();

	/**
	 * Get request chain.
	 * @return request chain.
	 */
	public PendingDispatcher getChain() {
		return chain;
	}

	/**
	 * Pass the handlers to the dispatcher.
	 * @param emptyHandlers handlers to dispatch.
	 */
	public void addHandlers(EmptyMarker...emptyHandlers) {
		// Handlers go straight to the dispatcher in the order given.
		chain.dispatch(emptyHandlers);
	}
}
