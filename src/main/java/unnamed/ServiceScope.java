package unnamed;

public interface ServiceScope {
	<T> T getInstance(Class<T> type);
	<T> T getInstance(Class<T> type, String name);
	/**
	 * Modules passed here supply the bindings for getInstance.
	 */
	void installModules(ObserverRegistry... modules);
}
