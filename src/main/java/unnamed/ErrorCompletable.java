/*
 * Completable that, on every subscription, hands its stored error to the observer instead of
 * completing.
 */
package unnamed;

public final class ErrorCompletable extends Completable {

    public final Throwable error;

    public ErrorCompletable(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        EmptyDisposable.error(error, s);
    }
}
