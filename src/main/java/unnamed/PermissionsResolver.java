/*
 * Wraps a PermissionsInteractor as a one-argument function that turns a permission state into a
 * stream of view-state reducers, and reports a fixed name, owner and signature for reflection.
 */
package unnamed;

/**
 * Resolves the runtime permissions of a {@link PermissionState}.
 *
 * @see #invoke
 */
public final class PermissionsResolver extends FunctionReference implements Function1<PermissionState, Observable<Function1<BucketImagesViewState, BucketImagesViewState>>> {
    @Override
    public final Observable<Function1<BucketImagesViewState, BucketImagesViewState>> invoke(PermissionState p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return PermissionsInteractor.resolveRuntimePermissions((PermissionsInteractor)this.receiver, p1);
    }

    public PermissionsResolver(PermissionsInteractor interactor) {
        // Arity 1 matches the single argument of invoke; the interactor becomes the bound receiver
        // that invoke casts back.
        super(1, interactor);
    }

    @Override
    public final String getName() {
        return "getResolveRuntimePermissionsObservable";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PermissionsInteractor.class);
    }

    @Override
    public final String getSignature() {
        return "getResolveRuntimePermissionsObservable(Lcom/mitavik/mobile/gallery/ui/presentation/RuntimePermissions;)Lio/reactivex/Observable;";
    }


}
