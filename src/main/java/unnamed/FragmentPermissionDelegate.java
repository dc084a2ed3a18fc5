/*
 * Adapts the fragment's requestPermissions to a two-argument function that takes the permissions
 * and the request code.
 */
package unnamed;

/**
 * Two-argument function that asks for the permissions through the fragment; the result is Unit.
 */
public final class FragmentPermissionDelegate extends FunctionBase implements Function2 {
    public final PermissionFragment fragment;

    public FragmentPermissionDelegate(PermissionFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        this.fragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public Object invoke(Object permissions, Object requestCode) {
        // The arguments arrive untyped: the first must be a String array and the second a Number
        // whose int value is used, or the casts throw ClassCastException.
        requestPermissions((String[]) permissions, ((Number) requestCode).intValue());
        return Unit.INSTANCE;
    }
}
