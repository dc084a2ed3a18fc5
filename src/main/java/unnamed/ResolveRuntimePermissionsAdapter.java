/*
 * Binds RetryProvider.resolveRuntimePermissions to one RetryProvider as a one-argument function
 * returning an Observable of StatusView.State.
 */
package unnamed;

public final class ResolveRuntimePermissionsAdapter extends FunctionReference implements Function1<RuntimePermissions, Observable<StatusView.State>> {
    /** {@inheritDoc} */
    @Override
    public final Observable<StatusView.State> invoke(RuntimePermissions runtimePermissions) {
        Intrinsics.checkParameterIsNotNull(runtimePermissions, "p1");
        // Casts the bound receiver back to RetryProvider and passes it, along with the checked
        // argument, to the static form of the method.
        return RetryProvider.resolveRuntimePermissions((RetryProvider)this.receiver, runtimePermissions);
    }

    public ResolveRuntimePermissionsAdapter(RetryProvider retryProvider) {
        // Arity 1, with the provider stored as the receiver used by invoke.
        super(1, retryProvider);
    }

    @Override
    public final String getName() {
        return "resolveRuntimePermissions";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RetryProvider.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: the method takes a RuntimePermissions and returns an Observable.
        return "resolveRuntimePermissions(Lcom/mitavik/mobile/bcr/data/entity/ui/RuntimePermissions;)Lio/reactivex/Observable;";
    }
}
