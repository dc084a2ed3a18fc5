/*
 * Function object bound to a BucketsPresenter: invoke passes the permission state to
 * BucketsPresenter.permissionStatesFor with the stored receiver, returning an observable of state
 * reducers. getName, getOwner and getSignature describe the target for reflection.
 */
package unnamed;

public final class ResolvePermissionsFunction extends FunctionReference implements Function1<PermissionState, Observable<Function1<? super BucketsViewState, ? extends BucketsViewState>>> {

	@Override
	public final Observable<Function1<? super BucketsViewState, ? extends BucketsViewState>> invoke(PermissionState permissionState) {
		// The receiver is kept as an Object by the superclass and cast back here.
		return BucketsPresenter.permissionStatesFor((BucketsPresenter)this.receiver, permissionState);
	   }

	   @Override
	   public final String getName() {
	      return "getResolveRuntimePermissionsObservable";
	   }

	   @Override
	   public final KDeclarationContainer getOwner() {
	      return Reflection.getOrCreateKotlinClass(BucketsPresenter.class);
	   }

	   @Override
	   public final String getSignature() {
	      return "getResolveRuntimePermissionsObservable(Lcom/mitavik/mobile/gallery/ui/presentation/RuntimePermissions;)Lio/reactivex/Observable;";
	   }

	   public ResolvePermissionsFunction(BucketsPresenter receiver) {
		   // Declares an arity of one and stores the presenter as the bound receiver.
		   super(1, receiver);
		   
	   }
}
