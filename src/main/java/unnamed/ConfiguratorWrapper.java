/*
 * Holds a UserPrefs instance behind the Configurable interface. The companion has no state, and
 * its fBa constructor only delegates to the no-argument one.
 */
package unnamed;

public final class ConfiguratorWrapper implements Configurable {
   public static final Companion COMPANION = new Companion((fBa)null);
   public final UserPrefs configurator;

   public ConfiguratorWrapper(UserPrefs configurator) {
      this.configurator = configurator;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(fBa marker) {
         this();
      }
   }
}
