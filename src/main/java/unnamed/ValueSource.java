package unnamed;

/**
 * Base for a source that signals a value, an error, or completion without a value (see empty and
 * switchIfEmpty), with a fluent API of factories and operators. Each operator checks its
 * arguments, wraps this source in an operator object and passes the result through
 * RxPlugins.onAssembly, so assembly hooks see every stage. Subscribing goes through subscribe,
 * which applies the onSubscribe hook and then calls the subclass's subscribeActual; nothing runs
 * until then.
 */
public abstract class ValueSource<T> implements SingleSource<T> {
    /**
     * Subclasses deliver their signals here; it is reached only through subscribe, after the
     * observer has passed the null checks and the hook.
     */
    public abstract void subscribeActual(ResultCallback3<? super T> resultCallback3);

    public static <T> ValueSource<T> empty() {
        return RxPlugins.onAssembly(MaybeEmpty.INSTANCE);
    }

    public static <T> ValueSource<T> create(ThrowingEmitter<T> onSubscribe) {
        Checks.checkNotNull(onSubscribe, "onSubscribe is null");
        return RxPlugins.onAssembly(new MaybeCreate(onSubscribe));
    }

    public final T blockingGet() {
        // Subscribes on the calling thread with a BlockingValueObserver and returns whatever its
        // getValue yields, so waiting and error handling follow that observer.
        BlockingValueObserver observer = new BlockingValueObserver();
        subscribe(observer);
        return (T) observer.getValue();
    }

    public final Completable ignoreElement() {
        return RxPlugins.onAssembly(new CompletableFromSingle(this));
    }

    public final ValueSource<T> doOnError(Consumer<? super Throwable> onError) {
        // Fills the third MaybeDoOnEach slot; doOnSubscribe, doOnSuccess and doOnComplete use the
        // first, second and fourth, and every other slot stays a no-op.
        return RxPlugins.onAssembly(new MaybeDoOnEach(this, Functions.emptyConsumer(), Functions.emptyConsumer(), (Consumer) Checks.checkNotNull(onError, "onError is null"), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
    }

    public final ValueSource<T> doOnSubscribe(Consumer<? super ExportSubscription> onSubscribe) {
        Checks.checkNotNull(onSubscribe, "onSubscribe is null");
        return RxPlugins.onAssembly(new MaybeDoOnEach(this, (Consumer) onSubscribe, Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
    }

    public final ValueSource<T> doOnComplete(Action onComplete) {
        return RxPlugins.onAssembly(new MaybeDoOnEach(this, Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.emptyConsumer(), (Action) Checks.checkNotNull(onComplete, "onComplete is null"), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
    }

    public final ValueSource<T> onErrorResumeNext(ThrowingFunction<? super Throwable, ? extends SingleSource<? extends T>> resumeFunction) {
        Checks.checkNotNull(resumeFunction, "resumeFunction is null");
        return RxPlugins.onAssembly(new MaybeResumeNext(this, resumeFunction, true));
    }

    public final ValueSource<T> onErrorReturnItem(T item) {
        Checks.checkNotNull(item, "item is null");
        // Built as a chain: the item becomes a just source, which is wrapped in a function that
        // returns it, which then goes to onErrorResumeNext; null is rejected up front.
        return onErrorResumeWith(just(item));
    }

    public static <T> ValueSource<T> just(T item) {
        Checks.checkNotNull(item, "item is null");
        return RxPlugins.onAssembly(new JustSingle(item));
    }

    public final ValueSource<T> onErrorResumeWith(SingleSource<? extends T> next) {
        Checks.checkNotNull(next, "next is null");
        // The same next source is reused for every error.
        return onErrorResumeNext(Functions.justCallable(next));
    }

    public final ValueSource<T> switchIfEmpty(SingleSource<? extends T> switchIfEmpty) {
        Checks.checkNotNull(switchIfEmpty, "other is null");
        return RxPlugins.onAssembly(new MaybeSwitchIfEmpty(this, switchIfEmpty));
    }

    public final <R> Single<R> flatMapSingle(ThrowingFunction<? super T, ? extends Source2<? extends R>> mapper) {
        Checks.checkNotNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleFlatMap(this, mapper));
    }

    public final <R> Observable<R> flatMapObservable(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        Checks.checkNotNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapObservable2(this, mapper));
    }

    public final Single<T> toSingle(T defaultValue) {
        Checks.checkNotNull(defaultValue, "defaultValue is null");
        return RxPlugins.onAssembly(new MaybeToSingle(this, defaultValue));
    }

    public final Single<T> toSingle() {
        // No default value is passed here, unlike toSingle(T), which rejects null.
        return RxPlugins.onAssembly(new MaybeToSingle(this, null));
    }

    public final ValueSource<T> subscribeOn(Scheduler2 scheduler) {
        Checks.checkNotNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SubscribeOnObservable3(this, scheduler));
    }

    public final ValueSource<T> defaultIfEmpty() {
        // Every error satisfies the always-true predicate, so whatever ResumeOnErrorOperator does
        // with a matching error applies to all errors.
        return onErrorComplete(Functions.alwaysTrue());
    }

    public final <R> ValueSource<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        Checks.checkNotNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SingleMap(this, mapper));
    }

    public final Completable flatMapCompletable(ThrowingFunction<? super T, ? extends CompletableItem> mapper) {
        Checks.checkNotNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new MaybeFlatMapCompletable(this, mapper));
    }

    public final ValueSource<T> onErrorComplete(Predicate<? super Throwable> predicate) {
        Checks.checkNotNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new ResumeOnErrorOperator(this, predicate));
    }

    public final ValueSource<T> doOnSuccess(Consumer<? super T> onSuccess) {
        return RxPlugins.onAssembly(new MaybeDoOnEach(this, Functions.emptyConsumer(), (Consumer) Checks.checkNotNull(onSuccess, "onSubscribe is null"), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
    }

    public final Observable<T> toFlowable() {
        // A source that already exposes an Observable through SourceProvider2 returns it directly
        // without another wrapping layer; otherwise SingleSubscribeSource adapts this source.
        if (this instanceof SourceProvider2) {
            return ((SourceProvider2) this).getSource();
        }
        return RxPlugins.onAssembly(new SingleSubscribeSource(this));
    }

    @Override
    public final void subscribe(ResultCallback3<? super T> observer) {
        Checks.checkNotNull(observer, "observer is null");
        // The hook may replace the observer, so its result is null-checked again before use.
        observer = RxPlugins.onSubscribe(this, observer);
        Checks.checkNotNull(observer, "The RxJavaPlugins.onSubscribe hook returned a null MaybeObserver. Please check the handler provided to RxJavaPlugins.setOnMaybeSubscribe for invalid null returns. Further reading: https://github.com/ReactiveX/RxJava/wiki/Plugins");
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }
}
