/*
 * Function reference that turns an ImagesLoadState.LoadState into a buckets view-state reducer by
 * calling onLoaded on the bound ImageListReducers. getName, getOwner and getSignature give the
 * name, owning class and JVM signature reported for the reference.
 */
package unnamed;

public final class NeuralNetworkStateHandler extends FunctionReference implements Function1<ImagesLoadState.LoadState, Function1<? super BucketsViewState, ? extends BucketsViewState>> {
    public NeuralNetworkStateHandler(ImageListReducers imageListReducers) {
        super(1, imageListReducers);
    }

    @Override
    public final Function1<BucketsViewState, BucketsViewState> invoke(ImagesLoadState.LoadState p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver is the ImageListReducers given to the constructor.
        return ((ImageListReducers) this.receiver).onLoaded(p1);
    }

    @Override
    public final String getName() {
        return "onNeuralNetworkStateChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageListReducers.class);
    }

    @Override
    public final String getSignature() {
        return "onNeuralNetworkStateChanged(Lcom/mitavik/mobile/gallery/interactor/neuralnetwork/NeuralNetworkInteractor$State;)Lkotlin/jvm/functions/Function1;";
    }
}
