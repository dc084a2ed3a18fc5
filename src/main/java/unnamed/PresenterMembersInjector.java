package unnamed;

public final class PresenterMembersInjector implements Serializer<Presenter> {
    @Override
    public void onResult(final Presenter injectee, final ServiceScope scope) {
        // Each call overwrites both fields with whatever the scope returns.
        injectee.storage = scope.getInstance(Storage.class);
        injectee.debugSettings = scope.getInstance(DebugSettings.class);
    }
}
