/*
 * Callback that stores each new image-load state on its NeuralSearchInteractor through the
 * interactor's generated state setter.
 */
package unnamed;

public final class StateConsumer<T> implements Consumer<ImagesLoadState.LoadState> {
    public final NeuralSearchInteractor owner;

    @Override
    public final void accept(ImagesLoadState.LoadState loadState) {
        NeuralSearchInteractor neuralSearchInteractor = this.owner;
        // A null state throws here, before the interactor's state is touched.
        Intrinsics.checkNotNullExpressionValue(loadState, "newState");
        NeuralSearchInteractor.access$setState(neuralSearchInteractor, loadState);
    }

    public StateConsumer(NeuralSearchInteractor neuralSearchInteractor) {
        this.owner = neuralSearchInteractor;
    }
}
