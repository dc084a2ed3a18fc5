/*
 * Identity function over ImagesLoadState.Action: apply casts its argument and returns that same
 * object, so a non-Action argument fails with ClassCastException, and the stateless INSTANCE can
 * be shared.
 */
package unnamed;

public final class ActionIdentity<T, R> implements ThrowingFunction {
    public static final ActionIdentity INSTANCE = new ActionIdentity<>();

    @Override
    public Object apply(Object obj) {
        ImagesLoadState.Action action = (ImagesLoadState.Action) obj;
        identity(action);
        return action;
    }

    public final ImagesLoadState.Action identity(ImagesLoadState.Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return action;
    }
}
