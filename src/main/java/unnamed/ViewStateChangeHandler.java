/*
 * invoke casts its argument to BucketsViewState, rejects null, calls render on the bound view and
 * returns Unit.
 */
package unnamed;

/**
 * Function reference to BucketsView.render. Name, owner and signature describe that
 * target.
 */
public final class ViewStateChangeHandler extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "render";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketsView.class);
    }

    @Override
    public final String getSignature() {
        return "render(Lunnamed/BucketsViewState;)V";
    }

    public ViewStateChangeHandler(BucketsView bucketsView) {
        // Arity 1 and the bound view become the reference's receiver.
        super(1, bucketsView);
    }

    @Override
    public Object invoke(Object obj) {
        onViewStateChanged((BucketsViewState) obj);
        return Unit.INSTANCE;
    }

    public final void onViewStateChanged(BucketsViewState bucketsViewState) {
        Intrinsics.checkParameterIsNotNull(bucketsViewState, "p1");
        ((BucketsView) this.receiver).render(bucketsViewState);
    }
}
