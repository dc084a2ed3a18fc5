package unnamed;

public final class ComponentRegistry3 extends Module {
    public ComponentRegistry3() {
        // Switchable resolves to DisabledFeatureFlags.
        this.bind(Switchable.class).package_(DisabledFeatureFlags.class).b();
        this.bind(SendMethodFilter.class).l();
        this.bind(SaveModeFilter.class).l();
    }
}
