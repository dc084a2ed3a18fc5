package unnamed;

public final class ClientSessionProvider extends Lambda<MainComponent> implements Function0<MainComponent> {
    public static final ClientSessionProvider INSTANCE = new ClientSessionProvider();

    public ClientSessionProvider() {
        super(0);
    }

    @Override
    public final MainComponent invoke() {
        // Creates a new billing connection on every call; MainComponentHolder keeps the first.
        return new MainComponent(AppComponent.Companion.getAppContext());
    }
}
