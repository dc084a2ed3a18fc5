package unnamed;

/**
 * Binding that builds a new CameraFragment on each create call and injects its members through
 * membersInjector with the same scope. It reports itself as neither available nor lazy, and wrap
 * returns the scope unchanged.
 */
public final class DelegatingAdapter implements ServiceBinding<CameraFragment> {

    public Serializer<CameraFragment> membersInjector = new ComponentMembersInjector();

    @Override
    public CameraFragment create(ServiceScope scope) {
        wrap(scope);

        CameraFragment cameraFragment = new CameraFragment();
        this.membersInjector.onResult(cameraFragment, scope);

        return cameraFragment;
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
