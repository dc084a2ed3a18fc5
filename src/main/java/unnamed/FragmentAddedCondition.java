/*
 * No-argument function that reports whether the permission fragment is currently added; invoke
 * boxes the result as a Boolean.
 */
package unnamed;

public final class FragmentAddedCondition extends FunctionBase<Boolean> implements Function0 {
    public final PermissionFragment fragment;

    public final boolean isFragmentAdded() {
        return this.fragment.isAdded();
    }

    @Override
    public Object invoke() {
        return isFragmentAdded();
    }

    public FragmentAddedCondition(PermissionFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
