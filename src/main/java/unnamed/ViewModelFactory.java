/*
 * Builds a ConfiguratorHolder from the UserPrefs resolved from the given scope. if__3 returns the
 * scope unchanged, and both boolean queries always return false.
 */
package unnamed;

public final class ViewModelFactory implements RNa<ConfiguratorHolder> {
    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public ConfiguratorHolder do__2(WNa scope) {
        if__3(scope);
        UserPrefs userPrefs = scope.do__2(UserPrefs.class);
        return new ConfiguratorHolder(userPrefs);
    }

    @Override
    public WNa if__3(WNa scope) {
        return scope;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
