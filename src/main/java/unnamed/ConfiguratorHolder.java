/*
 * Wraps one UserPrefs instance as a ConfiguratorHost. The Companion object carries no members.
 */
package unnamed;

public final class ConfiguratorHolder implements ConfiguratorHost {
    public static final ConfiguratorHolder.Companion Companion = new ConfiguratorHolder.Companion(null);
    public final UserPrefs configurator;

    public ConfiguratorHolder(UserPrefs configurator) {
        Intrinsics.checkParameterIsNotNull(configurator, "configurator");
        this.configurator = configurator;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
