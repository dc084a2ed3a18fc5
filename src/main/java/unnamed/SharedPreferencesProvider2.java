/*
 * On each getValue call, supplies the install SharedPreferences by passing the factory and its
 * context to PreferencesFactory.getInstallPreferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesProvider2 extends FunctionBase<SharedPreferences> implements ValueSupplier<SharedPreferences> {
	public final PreferencesFactory factory;

	@Override
	public final SharedPreferences getValue() {
		PreferencesFactory factory = this.factory;
		return PreferencesFactory.getInstallPreferences(factory, PreferencesFactory.getContext(factory));
	}

	public SharedPreferencesProvider2(PreferencesFactory factory) {
		super(0);
		this.factory = factory;
	}
}
