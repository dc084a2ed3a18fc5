/*
 * Zero-argument function, shared through INSTANCE, that creates a new PermissionRequestFragment on
 * every invoke call.
 */
package unnamed;

public final class PermissionFragmentFactory extends Lambda<PermissionRequestFragment> implements Function0<PermissionRequestFragment> {
    public static final PermissionFragmentFactory INSTANCE = new PermissionFragmentFactory();

    public PermissionFragmentFactory() {
        super(0);
    }

    @Override
    public final PermissionRequestFragment invoke() {
        return new PermissionRequestFragment();
    }
}
