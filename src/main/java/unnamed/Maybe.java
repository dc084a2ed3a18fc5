/*
 * Base of the Maybe operator chain. Static factories and instance operators null-check their
 * arguments and wrap the source in a new operator object passed through RxPlugins.onAssembly, so
 * nothing runs until subscribe. subscribe(observer) lets RxPlugins.onSubscribe swap the observer
 * and then calls the subclass's subscribeActual. The callback overloads build a
 * MaybeCallbackObserver and return it so the caller can dispose it.
 */
package unnamed;

/**
 * A source of one value, nothing or an error, delivered to a MaybeObserver.
 */
public abstract class Maybe<T> implements MaybeSource<T> {

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        // One shared MaybeEmpty instance is cast to whatever T the caller asks for.
        return RxPlugins.onAssembly((Maybe<T>) MaybeEmpty.INSTANCE);
    }

    public static <T> Maybe<T> just(T item) {
        // A null item is rejected here, at assembly, rather than when subscribed.
        ObjectHelper.requireNonNull(item, "item is null");
        return RxPlugins.onAssembly(new JustSingle<T>(item));
    }

    public static <T> Maybe<T> create(ThrowingEmitter<T> onSubscribe) {
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        return RxPlugins.onAssembly(new MaybeCreate<T>(onSubscribe));
    }

    public final <R> Maybe<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleMap<T, R>(this, mapper));
    }

    public final <R> Maybe<R> flatMapMaybe(ThrowingFunction<? super T, ? extends MaybeSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new MaybeFlatten<T, R>(this, mapper));
    }

    public final <R> Observable<R> flatMapObservable(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapObservable2<T, R>(this, mapper));
    }

    public final Completable flatMapCompletable(ThrowingFunction<? super T, ? extends CompletableSource> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        // There is no dedicated operator: the Maybe becomes an Observable, and its
        // flatMapCompletable does the work.
        return toObservable().flatMapCompletable(mapper);
    }

    public final <R> Single<R> flatMapSingle(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new MaybeToSingleFlatMap<T, R>(this, mapper));
    }

    public final Maybe<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        // Each doOn method reuses the four-callback MaybeDoOnEach, filling the unused slots with
        // empty consumers or EMPTY_ACTION.
        return RxPlugins.onAssembly(new MaybeDoOnEach<T>(this, onSubscribe, Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION));
    }

    public final Maybe<T> doOnSuccess(Consumer<? super T> onSuccess) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        return RxPlugins.onAssembly(new MaybeDoOnEach<T>(this, Functions.emptyConsumer(), onSuccess, Functions.emptyConsumer(), Functions.EMPTY_ACTION));
    }

    public final Maybe<T> doOnError(Consumer<? super Throwable> onError) {
        ObjectHelper.requireNonNull(onError, "onError is null");
        return RxPlugins.onAssembly(new MaybeDoOnEach<T>(this, Functions.emptyConsumer(), Functions.emptyConsumer(), onError, Functions.EMPTY_ACTION));
    }

    public final Maybe<T> doOnComplete(Action onComplete) {
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        return RxPlugins.onAssembly(new MaybeDoOnEach<T>(this, Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.emptyConsumer(), onComplete));
    }

    public final Maybe<T> onErrorComplete() {
        // Functions.alwaysTrue makes every error a match for the predicate overload.
        return onErrorComplete(Functions.alwaysTrue());
    }

    public final Maybe<T> onErrorComplete(Predicate2<? super Throwable> predicate) {
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new ResumeOnErrorOperator<T>(this, predicate));
    }

    public final Maybe<T> switchIfEmpty(MaybeSource<? extends T> other) {
        ObjectHelper.requireNonNull(other, "other is null");
        return RxPlugins.onAssembly(new ResumeOnErrorSingle<T>(this, other));
    }

    public final Maybe<T> defaultIfEmpty(T defaultItem) {
        ObjectHelper.requireNonNull(defaultItem, "defaultItem is null");
        // Reuses switchIfEmpty with a one-item fallback built by just.
        return switchIfEmpty(just(defaultItem));
    }

    public final Completable ignoreElement() {
        return RxPlugins.onAssembly(new IgnoreValueCompletable<T>(this));
    }

    public final Single<T> toSingle(T defaultValue) {
        ObjectHelper.requireNonNull(defaultValue, "defaultValue is null");
        return RxPlugins.onAssembly(new MaybeToSingle<T>(this, defaultValue));
    }

    public final Single<T> toSingle() {
        // The no-argument overload passes null to MaybeToSingle in place of a default.
        return RxPlugins.onAssembly(new MaybeToSingle<T>(this, null));
    }

    public final Observable<T> toObservable() {
        return RxPlugins.onAssembly(new SingleSubscribeSource<T>(this));
    }

    public final Maybe<T> subscribeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SubscribeOnObservable3<T>(this, scheduler));
    }

    public final T blockingGet() {
        BlockingValueObserver<T> observer = new BlockingValueObserver<T>();
        subscribe(observer);
        return observer.getValue();
    }

    public final T blockingGet(T defaultValue) {
        // Any null from blockingGet() becomes the default: a source with no value and default 5
        // gives 5, while a source with 3 gives 3.
        T v = blockingGet();
        return v != null ? v : defaultValue;
    }

    /**
     * Subclasses deliver to the observer here; subscribe calls it only after the hooks have run.
     */
    protected abstract void subscribeActual(MaybeObserver<? super T> observer);

    @Override
    public final void subscribe(MaybeObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        // The plugin hook may replace the observer, so the null check runs again on what it
        // returned.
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

    public final ExportSubscription subscribe() {
        // With no error callback given, Functions.ON_ERROR_MISSING receives any error.
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final ExportSubscription subscribe(Consumer<? super T> onSuccess) {
        return subscribe(onSuccess, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final ExportSubscription subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return subscribe(onSuccess, onError, Functions.EMPTY_ACTION);
    }

    public final ExportSubscription subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        ObjectHelper.requireNonNull(onSuccess, "onSuccess is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        // Returned as the ExportSubscription, so the same object is both the observer and the
        // caller's handle for disposal.
        MaybeCallbackObserver<T> observer = new MaybeCallbackObserver<T>(onSuccess, onError, onComplete);
        subscribe(observer);
        return observer;
    }
}
