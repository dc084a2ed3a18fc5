/*
 * invoke rejects a null state, passes it to handleUserState and returns Unit, so it fits wherever
 * a Function1 returning Unit is expected.
 */
package unnamed;

/**
 * Reference to SettingsPresenter.handleUserState, as the user stream's consumer.
 */
public final class UserLoadedConsumer extends Lambda<Unit> implements Function1<UserState, Unit> {
    public final SettingsPresenter presenter;

    public UserLoadedConsumer(SettingsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke(UserState state) {
        Intrinsics.checkNotNullParameter(state, "p1");
        this.presenter.handleUserState(state);
        return Unit.INSTANCE;
    }
}
