/*
 * Function reference to the receiver's fromState, exposed under the name
 * onNeuralNetworkStateChanged. Invoking it with a load state returns the function that maps one
 * bucket images view state to the next. getName, getOwner and getSignature give reflection the
 * reference's name, owning class and JVM signature.
 */
package unnamed;

public final class NeuralNetworkStateFunction extends FunctionReference implements Function1<ImagesLoadState.LoadState, Function1<? super BucketImagesViewState, ? extends BucketImagesViewState>> {
    public NeuralNetworkStateFunction(RequestFactories neuralNetworkInteractor) {
        super(1, neuralNetworkInteractor);
    }

    @Override
    public final String getName() {
        return "onNeuralNetworkStateChanged";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(RequestFactories.class);
    }

    @Override
    public final String getSignature() {
        return "onNeuralNetworkStateChanged(Lcom/mitavik/mobile/gallery/interactor/neuralnetwork/NeuralNetworkInteractor$State;)Lkotlin/jvm/functions/Function1;";
    }

    @Override
    public final Function1<BucketImagesViewState, BucketImagesViewState> invoke(ImagesLoadState.LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "p1");
        return ((RequestFactories) this.receiver).fromState(loadState);
    }
}
