/*
 * A source of one value or an error. Each operator checks its arguments for null, wraps this
 * Single in an operator class, and passes the result through RxPlugins.onAssembly, which can
 * replace it. Nothing runs until subscribe, which passes the observer through
 * RxPlugins.onSubscribe and then calls the subclass's subscribeActual. Callback-style subscribe
 * overloads wrap their consumers in a ConsumerObserver and return it as the handle.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * A source of one value or an error, delivered to a SingleObserver.
 */
public abstract class Single<T> implements SingleSource<T> {

    public static <T> Single<T> just(T item) {
        // Null items are rejected here, when the Single is built, not when it is subscribed.
        ObjectHelper.requireNonNull(item, "item is null");
        return RxPlugins.onAssembly(new SingleJust<T>(item));
    }

    public static <T> Single<T> error(Callable<? extends Throwable> errorSupplier) {
        ObjectHelper.requireNonNull(errorSupplier, "errorSupplier is null");
        return RxPlugins.onAssembly(new ErrorCallable<T>(errorSupplier));
    }

    public static <T> Single<T> error(Throwable exception) {
        ObjectHelper.requireNonNull(exception, "exception is null");
        // The exception is wrapped in a JustCallable so that both error overloads share the
        // ErrorCallable path.
        return error(new JustCallable<Throwable>(exception));
    }

    public static <T> Single<T> fromCallable(Callable<? extends T> callable) {
        ObjectHelper.requireNonNull(callable, "callable is null");
        return RxPlugins.onAssembly(new SingleFromCallable<T>(callable));
    }

    public static <T> Single<T> create(SingleOnSubscribe<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return RxPlugins.onAssembly(new SingleCreate<T>(source));
    }

    public final <R> Single<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleMapper<T, R>(this, mapper));
    }

    public final <R> Single<R> flatMap(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleFlatMap<T, R>(this, mapper));
    }

    public final Completable flatMapCompletable(ThrowingFunction<? super T, ? extends CompletableSource> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleFlatMapCompletable<T>(this, mapper));
    }

    public final <R> Observable<R> flatMapObservable(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapObservable<T, R>(this, mapper));
    }

    public final <U> Observable<U> flattenAsObservable(ThrowingFunction<? super T, ? extends Iterable<? extends U>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new IterableFlatMapObservable<T, U>(this, mapper));
    }

    public final Maybe<T> filter(Predicate2<? super T> predicate) {
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new MaybeFilterSingle<T>(this, predicate));
    }

    public final Single<T> doOnSuccess(Consumer<? super T> onSuccess) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        return RxPlugins.onAssembly(new SingleDoOnSuccess<T>(this, onSuccess));
    }

    public final Single<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        return RxPlugins.onAssembly(new SingleDoOnSubscribe<T>(this, onSubscribe));
    }

    public final Single<T> doOnError(Consumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onError, "onError is null");
        return RxPlugins.onAssembly(new SingleOnErrorObservable<T>(this, onError));
    }

    public final Single<T> onErrorReturn(ThrowingFunction<? super Throwable, ? extends T> resumeFunction) {
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        // One operator class serves both recovery forms. This one passes a function and no item,
        // and onErrorReturnItem passes an item and no function.
        return RxPlugins.onAssembly(new SingleOnErrorReturn<T>(this, resumeFunction, null));
    }

    public final Single<T> onErrorReturnItem(T value) {
        ObjectHelper.requireNonNull(value, "value is null");
        return RxPlugins.onAssembly(new SingleOnErrorReturn<T>(this, null, value));
    }

    public final Single<T> onErrorResumeNext(ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunctionInCaseOfError) {
        ObjectHelper.requireNonNull(resumeFunctionInCaseOfError, "resumeFunctionInCaseOfError is null");
        return RxPlugins.onAssembly(new SingleResumeNext<T>(this, resumeFunctionInCaseOfError));
    }

    public final Single<T> onErrorResumeNext(Single<? extends T> resumeSingleInCaseOfError) {
        ObjectHelper.requireNonNull(resumeSingleInCaseOfError, "resumeSingleInCaseOfError is null");
        // The fallback Single is wrapped in a JustCallable and sent through the function overload,
        // so every error resumes with the same Single.
        return onErrorResumeNext(new JustCallable<Single<? extends T>>(resumeSingleInCaseOfError));
    }

    public final Single<T> subscribeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SingleSubscribeOn<T>(this, scheduler));
    }

    public final Single<T> observeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new ScheduledSingle<T>(this, scheduler));
    }

    public final Observable<T> toObservable() {
        return RxPlugins.onAssembly(new SingleDelayed<T>(this));
    }

    public final Flowable<T> toFlowable() {
        return RxPlugins.onAssembly(new SingleToSubscribable<T>(this));
    }

    public final Completable ignoreElement() {
        // Keeps only success or failure. The value is dropped by ObservableAdapter.
        return RxPlugins.onAssembly(new ObservableAdapter<T>(this));
    }

    public final Completable toCompletable() {
        // Another name for ignoreElement, giving the same operator.
        return ignoreElement();
    }

    /**
     * Returns whatever the BlockingValueObserver hands back after it has been subscribed.
     */
    public final T blockingGet() {
        BlockingValueObserver<T> observer = new BlockingValueObserver<T>();
        subscribe(observer);
        return observer.getValue();
    }

    protected abstract void subscribeActual(SingleObserver<? super T> observer);

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The hook may wrap or replace the observer, so the result is checked for null again
        // before use.
        observer = RxPlugins.onSubscribe(this, observer);
        ObjectHelper.requireNonNull(observer, "The RxPlugins.onSubscribe hook returned a null SingleObserver");
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            // A NullPointerException is thrown on unchanged, so one that comes from
            // subscribeActual keeps its own message.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are thrown straight away. Any other error is wrapped in a
            // NullPointerException, with the original as its cause.
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    public final ExportSubscription subscribe() {
        // With no callbacks, a success is ignored and an error goes to Functions.ON_ERROR_MISSING.
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
    }

    public final ExportSubscription subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, Functions.ON_ERROR_MISSING);
    }

    public final ExportSubscription subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ConsumerObserver<T> observer = new ConsumerObserver<T>(onSuccess, onError);
        subscribe(observer);
        // The ConsumerObserver is returned as the ExportSubscription, the handle that the caller
        // keeps for the subscription.
        return observer;
    }
}
