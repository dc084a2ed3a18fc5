/*
 * A singleton holder for one ListItemData, set through configure. getConfig throws an
 * uninitialized-property exception if it is called before configure, so configure must run first.
 * A later configure call simply replaces the value.
 */
package unnamed;

/**
 * Holds the GDPR screens' configuration (texts, images, colour and lifecycle hooks) that the
 * Application hands over at start.
 */
public final class GdprConfigurator {
    public static final GdprConfigurator INSTANCE = new GdprConfigurator();

    private ListItemData config;

    public final void configure(ListItemData config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    public final ListItemData getConfig() {
        ListItemData config = this.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            // This line is never reached because the call above always throws; the throw only
            // satisfies the compiler.
            throw null;
        }
        return config;
    }
}
