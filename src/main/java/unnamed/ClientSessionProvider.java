package unnamed;

public final class ClientSessionProvider extends Lambda<ClientSession> implements Function0<ClientSession> {
    public static final ClientSessionProvider INSTANCE = new ClientSessionProvider();

    public ClientSessionProvider() {
        super(0);
    }

    @Override
    public final ClientSession invoke() {
        // Creates a new session with new storage on every call. Nothing is cached.
        return new ClientSession(AppComponent.Companion.get(), new SessionStorage());
    }
}
