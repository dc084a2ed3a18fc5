/*
 * Forwards each migration state, after calling Intrinsics.try_ on it, to
 * MigrationComponent.handleEvent for the stored component, always with true as the third argument.
 */
package unnamed;

public final class ScreenEventConsumer<T> implements Consumer<MigrationRunner.MigrationState> {
    public final MigrationComponent handler;

    public ScreenEventConsumer(MigrationComponent handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(MigrationRunner.MigrationState event) {
        Intrinsics.try_(event, "event");
        MigrationComponent.handleEvent(this.handler, event, true);
    }
}
