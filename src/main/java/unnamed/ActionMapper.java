/*
 * Turns each ImagesLoadState.Action into an Observable of LoadState-transforming functions by
 * dispatching on the action's concrete type to the wrapped NeuralSearchInteractor.
 * StartNewestSearch and FindOldestImages pass along the value they carry, and ScanAllImages passes
 * nothing.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ActionMapper<T, R> implements Function<ImagesLoadState.Action, Observable<Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>>> {
    public final NeuralSearchInteractor delegate;

    public ActionMapper(NeuralSearchInteractor neuralSearchInteractor) {
        this.delegate = neuralSearchInteractor;
    }

    @Override
    public final Observable<Function1<ImagesLoadState.LoadState, ImagesLoadState.LoadState>> apply(ImagesLoadState.Action action) {
        if (action instanceof ImagesLoadState.Action.StartNewestSearch) {
            return NeuralSearchInteractor.access$startNewestSearch(this.delegate, ((ImagesLoadState.Action.StartNewestSearch) action).getValue());
        } else if (action instanceof ImagesLoadState.Action.ScanAllImages) {
            return this.delegate.scanAllImages();
        } else {
            if (action instanceof ImagesLoadState.Action.FindOldestImages) {
                return NeuralSearchInteractor.access$findOldestImages(this.delegate, ((ImagesLoadState.Action.FindOldestImages) action).getValue());
            }
            // Reached for any other action subtype, and also for null, because instanceof is false
            // for null. A new Action subclass therefore needs its own branch above.
            throw new NoWhenBranchMatchedException();
        }
    }
}
