/*
 * A Completable singleton that hands each subscribing observer straight to
 * EmptyDisposable.complete.
 */
package unnamed;

public final class EmptyCompletable extends Completable {
    public static final Completable INSTANCE = new EmptyCompletable();

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        EmptyDisposable.complete(completableObserver);
    }
}
