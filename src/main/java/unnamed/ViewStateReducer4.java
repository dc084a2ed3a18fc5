/*
 * Reducer that copies the previous ScreenState with this reducer's permission state applied. The
 * granted flag is true only for PermissionState2.GRANTED, so any other value, null included, gives
 * false.
 */
package unnamed;

public final class ViewStateReducer4
        extends Lambda<ScreenState>
        implements UnaryFunction<ScreenState, ScreenState> {
    public final PermissionState2 permissionState;

    @Override
    public final ScreenState apply(ScreenState previousViewState) {
        // A null previous state fails here, before any copy is made.
        NullChecks.checkParameter(previousViewState, "previousViewState");
        // The mask 57 keeps every field except the permission state and its granted flag.
        return ScreenState.copy(previousViewState, null, this.permissionState, this.permissionState == PermissionState2.GRANTED, false, false, false, 57, null);
    }

    public ViewStateReducer4(PermissionState2 permissionState) {
        super(1);
        this.permissionState = permissionState;
    }
}
