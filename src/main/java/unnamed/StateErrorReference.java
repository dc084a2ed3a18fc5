/*
 * Adapts MigrationPresenter's error handling to a one-argument function, so the presenter can be
 * passed as a stream error callback.
 */
package unnamed;

/**
 * Bound reference to MigrationPresenter.onError, for errors of the view state stream.
 */
public final class StateErrorReference extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final MigrationPresenter presenter;

    public StateErrorReference(MigrationPresenter presenter) {
        // 1 is the function's arity, for the one Throwable argument.
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Throwable error) {
        MigrationPresenter.accessOnError(presenter, error);
        return Unit.INSTANCE;
    }
}
