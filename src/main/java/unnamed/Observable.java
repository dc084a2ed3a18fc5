package unnamed;

/**
 * A source of any number of items followed by a completion or an error, delivered to an
 * ItemObserver.
 */
public abstract class Observable<T> implements ObservableSource<T> {

    @SuppressWarnings("unchecked")
    public static <T> Observable<T> empty() {
        return RxPlugins.onAssembly((Observable<T>) EmptyObservable.INSTANCE);
    }

    public static <T> Observable<T> just(T item) {
        ObjectHelper.requireNonNull(item, "The item is null");
        return RxPlugins.onAssembly(new ImmediateObservable<T>(item));
    }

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
        if ((long) start + (count - 1) > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Integer overflow");
        }
        return RxPlugins.onAssembly(new RangeObservable(start, count));
    }

    public final <R> Observable<R> map(ThrowingFunction<? super T, ? extends R> mapper) {
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        return RxPlugins.onAssembly(new MapOperator<T, R>(this, mapper));
    }

    public final Observable<T> filter(Predicate2<? super T> predicate) {
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new FilterObservable<T>(this, predicate));
    }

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

    public final Observable<T> doOnDispose(Action onDispose) {
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        return RxPlugins.onAssembly(new DoOnSubscribeOperator<T>(this, Functions.emptyConsumer(), onDispose));
    }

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

    protected abstract void subscribeActual(ItemObserver<? super T> observer);

    @Override
    public final void subscribe(ItemObserver<? super T> observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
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

    public final Disposable subscribe() {
        return subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final Disposable subscribe(Consumer<? super T> onNext) {
        return subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(onNext, onError, onComplete, Functions.emptyConsumer());
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete, Consumer<? super Disposable> onSubscribe) {
        ObjectHelper.requireNonNull(onNext, "onNext is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        LambdaObserver<T> ls = new LambdaObserver<T>(onNext, onError, onComplete, onSubscribe);
        subscribe(ls);
        return ls;
    }
}
