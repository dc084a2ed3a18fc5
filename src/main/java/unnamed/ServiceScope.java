/*
 * Declares typed and named instance lookup plus module installation; the two inherited lookups and
 * getNamedInstance all delegate to getInstance.
 */
package unnamed;

public interface ServiceScope extends WNa {
	<T> T getInstance(Class<T> type);
	<T> T getInstance(Class<T> type, String name);
	void installModules(ObserverRegistry... modules);

	@Override
	default <T> T do__2(Class<T> type) {
		return getInstance(type);
	}

	@Override
	default <T> T do__3(Class<T> type, String name) {
		return getInstance(type, name);
	}

	default <T> T getNamedInstance(Class<T> type, String name) {
		return getInstance(type, name);
	}
}
