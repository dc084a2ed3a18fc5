package unnamed;

/**
 * A source of one value, nothing or an error, delivered to a MaybeObserver.
 */
public abstract class Maybe<T> implements MaybeSource<T> {

    protected abstract void subscribeActual(MaybeObserver<? super T> observer);

    @Override
    public final void subscribe(MaybeObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        observer = RxPlugins.onSubscribe(this, observer);
        ObjectHelper.requireNonNull(observer, "The RxPlugins.onSubscribe hook returned a null MaybeObserver");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }
}
