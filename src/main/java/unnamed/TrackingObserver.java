/*
 * Completable observer contract restated with the three callbacks an implementation must supply.
 */
package unnamed;

public interface TrackingObserver extends CompletableObserver {
    public abstract void onComplete();

    public abstract void onError(Throwable throwable);

    public abstract void onSubscribe(Disposable disposable);
}
