package unnamed;

/**
 * The gallery's card finder while its scan (NeuralSearchInteractor) is not in the build: it reports
 * one state with no result loaded, so the gallery shows no found cards, and it ignores the events.
 */
public final class NeuralNetworkInteractor implements ImagesLoadState {

    @Override
    public Observable<LoadState> observeState() {
        return Observable.just(new LoadState());
    }

    @Override
    public void submit(NeuralNetworkEvent event) {
    }
}
