/*
 * Base of the stream pipeline: static factories build sources and operators wrap this observable
 * in a new operator object, each result passing through RxPlugins.onAssembly, and nothing runs
 * until a subscribe call. subscribe(ItemObserver) applies the RxPlugins.onSubscribe hook, then the
 * subclass's subscribeActual; the Consumer overloads first wrap their callbacks in a
 * LambdaObserver. Nearly every entry point rejects null arguments with
 * ObjectHelper.requireNonNull, and counts and sizes are range-checked there too, so bad arguments
 * throw at assembly time, not at subscription.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A source of any number of items followed by a completion or an error, delivered to an
 * ItemObserver.
 */
public abstract class Observable<T> implements ObservableSource<T> {

    /**
     * One shared EmptyObservable.INSTANCE serves every element type through an unchecked cast.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> empty() {
        return RxPlugins.onAssembly((Observable<T>) EmptyObservable.INSTANCE);
    }

    public static <T> Observable<T> just(T item) {
        ObjectHelper.requireNonNull(item, "The item is null");
        return RxPlugins.onAssembly(new ImmediateObservable<T>(item));
    }

    /**
     * Emits start up to start + count - 1; counts of 0 and 1 reuse empty() and just(start) rather
     * than a RangeObservable.
     */
    public static Observable<Integer> range(final int start, final int count) {
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 required but it was " + count);
        }
        if (count == 0) {
            return empty();
        }
        if (count == 1) {
            return just(start);
        }
        // The last value is summed in long so it cannot wrap: start = Integer.MAX_VALUE - 1 with
        // count 2 ends at MAX_VALUE and passes, while count 3 would end one past it and throws.
        if ((long) start + (count - 1) > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Integer overflow");
        }
        return RxPlugins.onAssembly(new RangeObservable(start, count));
    }

    /**
     * Each subscription runs the source once with its own emitter, as
     * ObservableCreate.subscribeActual shows.
     */
    public static <T> Observable<T> create(EmitterSource<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return RxPlugins.onAssembly(new ObservableCreate<T>(source));
    }

    public static <T> Observable<T> error(Throwable exception) {
        ObjectHelper.requireNonNull(exception, "exception is null");
        // ObservableError gets a JustCallable holding this one Throwable.
        return RxPlugins.onAssembly(new ObservableError<T>(new JustCallable<Throwable>(exception)));
    }

    public static <T> Observable<T> fromIterable(Iterable<? extends T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return RxPlugins.onAssembly(new ObservableFromIterable<T>(source));
    }

    @SafeVarargs
    public static <T> Observable<T> fromArray(T... items) {
        ObjectHelper.requireNonNull(items, "items is null");
        // Sizes 0 and 1 short-cut to empty() and just(items[0]), and just rejects a null lone
        // item; longer arrays go through Arrays.asList, a list view over the same array.
        if (items.length == 0) {
            return empty();
        }
        if (items.length == 1) {
            return just(items[0]);
        }
        return fromIterable(Arrays.asList(items));
    }

    /**
     * The sources themselves become the items of fromArray, and flatMap with the identity function
     * treats each one as an inner source; with no sources the outer stream is empty().
     */
    @SafeVarargs
    public static <T> Observable<T> mergeArray(ObservableSource<? extends T>... sources) {
        return fromArray(sources).flatMap(Functions.<ObservableSource<? extends T>>identity());
    }

    /**
     * Same shape as mergeArray but through concatMap; startWith builds on it to place its prefix
     * ahead of this observable.
     */
    @SafeVarargs
    public static <T> Observable<T> concatArray(ObservableSource<? extends T>... sources) {
        return fromArray(sources).concatMap(Functions.<ObservableSource<? extends T>>identity());
    }

    public static <T1, T2, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiCombiner<? super T1, ? super T2, ? extends R> combiner) {
        ObjectHelper.requireNonNull(source1, "source1 is null");
        ObjectHelper.requireNonNull(source2, "source2 is null");
        ObjectHelper.requireNonNull(combiner, "combiner is null");
        return RxPlugins.onAssembly(new ObservableCombineLatest<T1, T2, R>(source1, source2, combiner));
    }

    public final <R> Observable<R> flatMap(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new ObservableFlatMap<T, R>(this, mapper));
    }

    public final <R> Observable<R> flatMapSingle(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapOperator<T, R>(this, mapper, false));
    }

    public final <R> Observable<R> concatMapSingle(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapSingleObservable<T, R>(this, mapper, ErrorMode.IMMEDIATE, 2));
    }

    public final <R> Observable<R> concatMap(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new ConcatMapObservable<T, R>(this, mapper, 2, ErrorMode.IMMEDIATE));
    }

    public final <R> Observable<R> switchMap(ThrowingFunction<? super T, ? extends ObservableSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new ObservableSwitchMap<T, R>(this, mapper));
    }

    public final <K> Observable<GroupedObservable<K, T>> groupBy(ThrowingFunction<? super T, ? extends K> keySelector) {
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        return RxPlugins.onAssembly(new ObservableGroupBy<T, K>(this, keySelector));
    }

    public final Observable<T> startWith(T item) {
        ObjectHelper.requireNonNull(item, "item is null");
        return concatArray(just(item), this);
    }

    public final Observable<T> startWith(ObservableSource<? extends T> other) {
        ObjectHelper.requireNonNull(other, "other is null");
        return concatArray(other, this);
    }

    public final Observable<T> distinctUntilChanged() {
        return RxPlugins.onAssembly(new ObservableDistinctUntilChanged<T>(this));
    }

    public final <R> Observable<R> scan(R initialValue, BiCombiner<R, ? super T, R> accumulator) {
        ObjectHelper.requireNonNull(initialValue, "initialValue is null");
        ObjectHelper.requireNonNull(accumulator, "accumulator is null");
        return RxPlugins.onAssembly(new ObservableScan<T, R>(this, initialValue, accumulator));
    }

    /**
     * Keeps items for which clazz.isInstance holds, subclasses included, then casts them; since
     * only instances pass the filter, the Class.cast inside CastToClass cannot throw here.
     */
    public final <U> Observable<U> ofType(final Class<U> clazz) {
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        return filter(new ClassFilter<T>(clazz)).cast(clazz);
    }

    /**
     * An item that is not a U makes Class.cast throw ClassCastException inside the map.
     */
    public final <U> Observable<U> cast(final Class<U> clazz) {
        ObjectHelper.requireNonNull(clazz, "clazz is null");
        return map(new CastToClass<T, U>(clazz));
    }

    /**
     * A count of 0 is accepted; only negative counts throw, unlike skip, which accepts them.
     */
    public final Observable<T> take(long count) {
        if (count < 0) {
            throw new IllegalArgumentException("count >= 0 required but it was " + count);
        }
        return RxPlugins.onAssembly(new ObservableTake<T>(this, count));
    }

    public final Observable<T> observeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new ObservableObserveOn<T>(this, scheduler));
    }

    public final Single<List<T>> toList() {
        return RxPlugins.onAssembly(new ObservableToList<T>(this));
    }

    public final Single<T> first(T defaultItem) {
        ObjectHelper.requireNonNull(defaultItem, "defaultItem is null");
        return RxPlugins.onAssembly(new SingleDefaultValue<T>(new ElementAtOrDefault<T>(this, 0L, defaultItem, true), defaultItem));
    }

    public final Single<T> firstOrError() {
        return RxPlugins.onAssembly(new SingleDefaultValue<T>(new ElementAtOrDefault<T>(this, 0L, null, false), null));
    }

    public final Single<T> single(T defaultItem) {
        ObjectHelper.requireNonNull(defaultItem, "defaultItem is null");
        return RxPlugins.onAssembly(new SingleOrDefaultOperator<T>(this, defaultItem));
    }

    /**
     * The only item: none or more than one is an error.
     */
    public final Single<T> toSingle() {
        return RxPlugins.onAssembly(new SingleOrDefaultOperator<T>(this, null));
    }

    /**
     * The only item, or none: an empty source completes the Maybe empty; more than one item is an
     * error, as in toSingle.
     */
    public final Maybe<T> toMaybe() {
        // toList holds every item until the source completes, so nothing comes out before then and
        // an endless source never yields; an empty list is dropped by the filter, and a list of
        // two or more makes the map throw.
        return toList().filter(items -> !items.isEmpty()).map(items -> {
            if (items.size() > 1) {
                throw new IllegalArgumentException("Sequence contains more than one element!");
            }
            return items.get(0);
        });
    }

    public final Single<T> last(T defaultItem) {
        ObjectHelper.requireNonNull(defaultItem, "defaultItem is null");
        return RxPlugins.onAssembly(new SingleDefaultValue<T>(this, defaultItem));
    }

    public final ConnectableObservable<T> replay(int bufferSize) {
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        return RxPlugins.onAssembly(new ObservableReplay<T>(this, bufferSize));
    }

    /**
     * WrappedObservable turns this into a Completable; toCompletable only delegates here.
     */
    public final Completable ignoreElements() {
        return RxPlugins.onAssembly(new WrappedObservable<T>(this));
    }

    /**
     * Completes when this completes, dropping the items.
     */
    public final Completable toCompletable() {
        return ignoreElements();
    }

    public final Flowable<T> toFlowable(BackpressureStrategy strategy) {
        // The strategy is layered on f, a SourceObservable2 wrapping this observable.
        Flowable<T> f = new SourceObservable2<T>(this);
        // The case number comes from TtaSwitchMap's table indexed by strategy.ordinal(), so that
        // table fixes which strategy picks which operator. Case 3 returns f with no backpressure
        // operator, any number outside 1 to 4 falls back to onBackpressureBuffer, and a null
        // strategy throws NullPointerException at ordinal().
        switch (TtaSwitchMap.$SwitchMap$unnamed$BackpressureStrategy[strategy.ordinal()]) {
            case 1:
                return f.onBackpressureDrop();
            case 2:
                return f.onBackpressureLatest();
            case 3:
                return f;
            case 4:
                return f.onBackpressureError();
            default:
                return f.onBackpressureBuffer();
        }
    }

    /**
     * An identity map: the result is a MapOperator around this, so downstream sees that wrapper
     * rather than this observable's own class.
     */
    public final Observable<T> hide() {
        return map(Functions.<T>identity());
    }

    public final <R> Observable<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new MapOperator<T, R>(this, mapper));
    }

    public final Observable<T> filter(Predicate2<? super T> predicate) {
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new FilterObservable<T>(this, predicate));
    }

    /**
     * Unlike take, a zero or negative count is no error: no operator is added, and this observable
     * itself, after the assembly hook, is returned.
     */
    public final Observable<T> skip(long count) {
        if (count <= 0) {
            return RxPlugins.onAssembly(this);
        }
        return RxPlugins.onAssembly(new SkipObservable<T>(this, count));
    }

    public final <R> Observable<R> switchMapSingle(ThrowingFunction<? super T, ? extends SingleSource<? extends R>> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new SwitchMapSingleObservable<T, R>(this, mapper, false));
    }

    public final Completable flatMapCompletable(ThrowingFunction<? super T, ? extends CompletableSource> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new FlatMapCompletable<T>(this, mapper, false));
    }

    public final Observable<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        return RxPlugins.onAssembly(new DoOnSubscribeOperator<T>(this, onSubscribe, Functions.EMPTY_ACTION));
    }

    /**
     * Shared by doOnNext, doOnError and doOnComplete, which fill the callbacks they don't need
     * with Functions.emptyConsumer() or EMPTY_ACTION, so SideEffectOperator always receives four
     * non-null callbacks.
     */
    private Observable<T> doOnEach(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete, Action onAfterTerminate) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onAfterTerminate, "onAfterTerminate is null");
        return RxPlugins.onAssembly(new SideEffectOperator<T>(this, onNext, onError, onComplete, onAfterTerminate));
    }

    public final Observable<T> doOnNext(Consumer<? super T> onNext) {
        return doOnEach(onNext, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }

    public final Observable<T> doOnError(Consumer<? super Throwable> onError) {
        return doOnEach(Functions.emptyConsumer(), onError, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);
    }

    public final Observable<T> doOnComplete(Action onComplete) {
        return doOnEach(Functions.emptyConsumer(), Functions.emptyConsumer(), onComplete, Functions.EMPTY_ACTION);
    }

    public final Observable<T> onErrorReturn(ThrowingFunction<? super Throwable, ? extends T> valueSupplier) {
        ObjectHelper.requireNonNull(valueSupplier, "valueSupplier is null");
        return RxPlugins.onAssembly(new OnErrorResumeOperator<T>(this, valueSupplier));
    }

    /**
     * The item goes to onErrorReturn wrapped in a JustCallable as the error mapper, so a null item
     * is rejected here rather than when an error arrives.
     */
    public final Observable<T> onErrorReturnItem(final T item) {
        ObjectHelper.requireNonNull(item, "item is null");
        return onErrorReturn(new JustCallable<T>(item));
    }

    public final Observable<T> onErrorResumeNext(ThrowingFunction<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction) {
        ObjectHelper.requireNonNull(resumeFunction, "resumeFunction is null");
        return RxPlugins.onAssembly(new ResumeOnErrorFlowable<T>(this, resumeFunction, false));
    }

    public final Observable<T> subscribeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SubscribeOnObservable2<T>(this, scheduler));
    }

    /**
     * Subclasses implement it; subscribe calls it only with the non-null observer the hook
     * returned, and the subclass calls observer.onSubscribe itself, as ObservableCombineLatest and
     * ObservableCreate do before anything else.
     */
    protected abstract void subscribeActual(ItemObserver<? super T> observer);

    @Override
    public final void subscribe(ItemObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            // The hook may replace the observer, so its result is checked for null before use.
            observer = RxPlugins.onSubscribe(this, observer);
            ObjectHelper.requireNonNull(observer, "The RxPlugins.onSubscribe hook returned a null Observer");
            subscribeActual(observer);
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

    /**
     * With no onError given, errors go to Functions.ON_ERROR_MISSING; the shorter overloads all
     * end in the four-callback one.
     */
    public final ExportSubscription subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final ExportSubscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final ExportSubscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    public final ExportSubscription subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        // The returned handle is the same LambdaObserver that receives the signals.
        LambdaObserver<T> ls = new LambdaObserver<T>(onNext, onError, onComplete, onSubscribe);
        subscribe(ls);
        return ls;
    }

    static final class ClassFilter<T> implements Predicate2<T> {
        final Class<?> clazz;

        ClassFilter(Class<?> clazz) {
            this.clazz = clazz;
        }

        @Override
        public boolean test(T t) {
            // isInstance is false for null and true for subclasses of clazz.
            return clazz.isInstance(t);
        }
    }

    static final class CastToClass<T, U> implements Function<T, U> {
        final Class<U> clazz;

        CastToClass(Class<U> clazz) {
            this.clazz = clazz;
        }

        @Override
        public U apply(T t) {
            // Class.cast passes null through and throws ClassCastException for any other type that
            // isn't U.
            return clazz.cast(t);
        }
    }
}
