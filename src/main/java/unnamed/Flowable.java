/*
 * Base of the backpressured sources. subscribe runs the plugin hook and then the subclass's
 * subscribeActual. The static and operator methods wrap this flowable in a new one, passed through
 * the assembly hook.
 */
package unnamed;

/**
 * A source of items that are delivered as its subscriber requests them, followed by a completion
 * or an error.
 */
public abstract class Flowable<T> implements Publisher<T> {

    protected abstract void subscribeActual(ResultObserver2<? super T> subscriber);

    @Override
    public final void subscribe(ResultObserver2<? super T> subscriber) {
        ObjectHelper.requireNonNull(subscriber, "s is null");
        try {
            subscriber = RxPlugins.onSubscribe(this, subscriber);
            ObjectHelper.requireNonNull(subscriber, "The RxPlugins.onSubscribe hook returned a null Subscriber");
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public static <T> Flowable<T> just(T item) {
        // A null item is rejected here, at assembly, rather than on subscription.
        ObjectHelper.requireNonNull(item, "item is null");
        return RxPlugins.onAssembly(new ValueCallable<T>(item));
    }

    public final Flowable<T> onBackpressureBuffer() {
        return RxPlugins.onAssembly(new BackpressureBufferFlowable<T>(this, 128, true, false, Functions.EMPTY_ACTION));
    }

    public final Flowable<T> onBackpressureDrop() {
        return RxPlugins.onAssembly(new FilterOperator<T>(this));
    }

    public final Flowable<T> onBackpressureLatest() {
        return RxPlugins.onAssembly(new SingleElementFlowable<T>(this));
    }

    public final Flowable<T> onBackpressureError() {
        return RxPlugins.onAssembly(new FlowableOnBackpressureError<T>(this));
    }
}
