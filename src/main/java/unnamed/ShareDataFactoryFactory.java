package unnamed;

public final class ShareDataFactoryFactory implements ServiceBinding<ShareDataFactory> {

    @Override
    public ShareDataFactory create(ServiceScope scope) {
        wrap(scope);
        // The forwarder is looked up in the scope passed to this call, not cached between calls.
        CaptureResultForwarder captureResultForwarder = scope.getInstance(CaptureResultForwarder.class);
        return new ShareDataFactory(captureResultForwarder);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
