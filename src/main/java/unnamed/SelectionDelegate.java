/*
 * Property delegate that, on every change of a load state, logs the old-to-new transition through
 * the interactor and then pushes the new state into the interactor's state relay.
 */
package unnamed;

public final class SelectionDelegate extends PropertyBase {
    public final Object initialValue;
    public final NeuralSearchInteractor relay;

    public SelectionDelegate(Object obj, Object obj2, NeuralSearchInteractor neuralSearchInteractor) {
        super(obj2);
        this.initialValue = obj;
        this.relay = neuralSearchInteractor;
    }

    @Override
    public void onValueChanged(KProperty kProperty, Object obj, Object obj2) {
        Intrinsics.checkParameterIsNotNull(kProperty, "property");
        ImagesLoadState.LoadState loadState = (ImagesLoadState.LoadState) obj2;
        // Logging comes before the relay accepts the state; both values are cast to LoadState, so
        // any other type throws here.
        NeuralSearchInteractor.access$logStateChanges(this.relay, (ImagesLoadState.LoadState) obj, loadState);
        NeuralSearchInteractor.access$getStateRelay$p(this.relay).accept(loadState);
    }
}
