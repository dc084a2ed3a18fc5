/*
 * Wraps the fragment's isAdded as a no-argument function, so callers can check attachment at the
 * moment they need it; invoke returns the result boxed.
 */
package unnamed;

public final class FragmentAttachedCheck extends FunctionBase<Boolean> implements Function0 {
    public final PermissionRequestFragment fragment;

    /**
     * Reports whether the fragment is currently added, read fresh on every call.
     */
    public final boolean isFragmentAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public Object invoke() {
        return isFragmentAdded();
    }

    public FragmentAttachedCheck(PermissionRequestFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
