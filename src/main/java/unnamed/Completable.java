package unnamed;

/**
 * A source of a completion or an error, delivered to a CompletableObserver.
 */
public abstract class Completable implements CompletableSource {

    protected abstract void subscribeActual(CompletableObserver observer);

    @Override
    public final void subscribe(CompletableObserver observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            observer = RxPlugins.onSubscribe(this, observer);
            ObjectHelper.requireNonNull(observer, "The RxPlugins.onSubscribe hook returned a null CompletableObserver");
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public final Disposable subscribe() {
        CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.EMPTY_ACTION);
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe(Action onComplete) {
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onComplete);
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        subscribe(observer);
        return observer;
    }
}
