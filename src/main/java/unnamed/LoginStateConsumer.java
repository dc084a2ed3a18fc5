package unnamed;

public final class LoginStateConsumer<T> implements Consumer<Boolean> {
    public final SyncStateHolder presenter;
    public final boolean initialLogin;
    public final boolean forceRefresh;

    public LoginStateConsumer(SyncStateHolder presenter, boolean initialLogin, boolean forceRefresh) {
        this.presenter = presenter;
        this.initialLogin = initialLogin;
        this.forceRefresh = forceRefresh;
    }

    /**
     * Passes the stored flags with the login result to setButtons; the last argument (the error
     * code) is always 0.
     */
    @Override
    public final void accept(Boolean isLogin) {
        ((ContentView) this.presenter.getViewState()).setButtons(
                this.initialLogin,
                isLogin,
                this.forceRefresh,
                0
        );
    }
}
