/*
 * Maps the ImagesLoadState calls onto the scan's own API through default methods. observeState
 * returns getStates, and submit turns each event into two dispatched actions.
 */
package unnamed;

/**
 * The gallery's card finder as its scan (NeuralSearchInteractor) implements it: its states and the
 * actions it runs. The gallery's presenters see the same finder as ImagesLoadState; their events
 * become the scan's actions: a request (re)starts the searches of newer and older images when the
 * screen is resumed (true) and stops them when it is paused (false), as does turning it off.
 */
public interface NeuralNetworkInteractor extends ImagesLoadState {

    Observable<LoadState> getStates();

    void dispatch(Action action);

    @Override
    default Observable<LoadState> observeState() {
        return getStates();
    }

    @Override
    default void submit(NeuralNetworkEvent event) {
        // Any event other than a Request, or a Request with enable false, gives false. Both
        // actions always receive the same flag, so the searches for newer and older images start
        // or stop together.
        boolean isResumed = event instanceof NeuralNetworkEvent.Request && ((NeuralNetworkEvent.Request) event).getEnable();
        dispatch(new Action.StartNewestSearch(isResumed));
        dispatch(new Action.FindOldestImages(isResumed));
    }
}
