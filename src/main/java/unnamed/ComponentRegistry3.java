/*
 * On construction, registers observers through the ObserverRegistry builder calls: one for
 * Switchable bound to DisabledFeatureFlags, one for SendMethodFilter and one for SaveModeFilter.
 */
package unnamed;

public final class ComponentRegistry3 extends ObserverRegistry {
    public ComponentRegistry3() {
        this.createObserver(Switchable.class).package_(DisabledFeatureFlags.class).b();
        this.createObserver(SendMethodFilter.class).l();
        this.createObserver(SaveModeFilter.class).l();
    }
}
