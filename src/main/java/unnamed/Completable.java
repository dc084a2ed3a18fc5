/*
 * A deferred source that ends in either completion or an error. Factories wrap actions, callables,
 * timers and other sources, and operators wrap this one in a new Completable, Single, Maybe or
 * Observable. Every factory and operator checks its arguments for null and passes the new object
 * through RxPlugins.onAssembly, so assembly hooks see each one. Nothing runs until subscribe,
 * which routes the observer through RxPlugins.onSubscribe before subclass code runs in
 * subscribeActual.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A source of a completion or an error, delivered to a CompletableObserver.
 */
public abstract class Completable implements CompletableSource {

    public static Completable complete() {
        // EmptyCompletable.INSTANCE is one shared object, but the assembly hook still sees it on
        // each call.
        return RxPlugins.onAssembly(EmptyCompletable.INSTANCE);
    }

    public static Completable error(Throwable error) {
        // A null error is rejected here, at assembly, rather than reaching an observer later.
        ObjectHelper.requireNonNull(error, "error is null");
        return RxPlugins.onAssembly(new ErrorCompletable(error));
    }

    public static Completable fromAction(Action run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return RxPlugins.onAssembly(new CompletableFromAction(run));
    }

    public static Completable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        return RxPlugins.onAssembly(new RunnableCompletable(run));
    }

    public static Completable fromCallable(Callable<?> callable) {
        ObjectHelper.requireNonNull(callable, "callable is null");
        return RxPlugins.onAssembly(new CompletableFromCallable(callable));
    }

    public static Completable create(ThrowingConsumer source) {
        ObjectHelper.requireNonNull(source, "source is null");
        return RxPlugins.onAssembly(new CompletableCreate(source));
    }

    public static Completable defer(Callable<? extends CompletableSource> completableSupplier) {
        ObjectHelper.requireNonNull(completableSupplier, "completableSupplier");
        return RxPlugins.onAssembly(new CompletableDefer(completableSupplier));
    }

    public static Completable timer(long delay, TimeUnit unit) {
        // Without a scheduler argument, the timer runs on Schedulers.computation().
        return timer(delay, unit, Schedulers.computation());
    }

    public static Completable timer(long delay, TimeUnit unit, Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new CompletableTimer(delay, unit, scheduler));
    }

    public static Completable mergeArray(CompletableSource... sources) {
        ObjectHelper.requireNonNull(sources, "sources is null");
        // An empty array returns an immediate completion instead of building an empty merge.
        if (sources.length == 0) {
            return complete();
        }
        return RxPlugins.onAssembly(new CompletableMergeArray(sources));
    }

    public static Completable concatArray(CompletableSource... sources) {
        ObjectHelper.requireNonNull(sources, "sources is null");
        // An empty concat is likewise complete().
        if (sources.length == 0) {
            return complete();
        }
        return RxPlugins.onAssembly(new ConcatSource(sources));
    }

    public final Completable andThen(CompletableSource next) {
        ObjectHelper.requireNonNull(next, "next is null");
        // Concatenating the two runs next only after this completes.
        return concatArray(this, next);
    }

    public final <T> Single<T> andThen(SingleSource<T> next) {
        ObjectHelper.requireNonNull(next, "next is null");
        // Each andThen overload returns the type of next, so the chain continues as that kind of
        // source.
        return RxPlugins.onAssembly(new CompletableDelayedSingle<T>(next, this));
    }

    public final <T> Maybe<T> andThen(MaybeSource<T> next) {
        ObjectHelper.requireNonNull(next, "next is null");
        return RxPlugins.onAssembly(new DeferredSingle<T>(next, this));
    }

    public final <T> Observable<T> andThen(ObservableSource<T> next) {
        ObjectHelper.requireNonNull(next, "next is null");
        return RxPlugins.onAssembly(new ResumeSingleOperator<T>(this, next));
    }

    public final Completable subscribeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SubscribeOnOperator(this, scheduler));
    }

    public final Completable observeOn(Scheduler2 scheduler) {
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return RxPlugins.onAssembly(new SubscribeOnCompletable(this, scheduler));
    }

    public final Completable doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        // The three doOn operators fill the two slots they do not set with no-op callbacks and
        // share doOnLifecycle.
        return doOnLifecycle(onSubscribe, Functions.emptyConsumer(), Functions.EMPTY_ACTION);
    }

    public final Completable doOnError(Consumer<? super Throwable> onError) {
        return doOnLifecycle(Functions.emptyConsumer(), onError, Functions.EMPTY_ACTION);
    }

    public final Completable doOnComplete(Action onComplete) {
        return doOnLifecycle(Functions.emptyConsumer(), Functions.emptyConsumer(), onComplete);
    }

    public final Completable doFinally(Action onFinally) {
        ObjectHelper.requireNonNull(onFinally, "onFinally is null");
        return RxPlugins.onAssembly(new CompletableDoFinally(this, onFinally));
    }

    public final Completable cache() {
        // Each call builds a new CompletableCache, so callers keep the returned object and reuse
        // it.
        return RxPlugins.onAssembly(new CompletableCache(this));
    }

    /**
     * Only onSubscribe, onError and onComplete are filled; DoOnCallbacks gets EMPTY_ACTION for its
     * last three actions.
     */
    private Completable doOnLifecycle(Consumer<? super Disposable> onSubscribe, Consumer<? super Throwable> onError, Action onComplete) {
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        return RxPlugins.onAssembly(new DoOnCallbacks(this, onSubscribe, onError, onComplete,
                Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION));
    }

    public final Completable onErrorComplete() {
        // The always-true predicate accepts every error.
        return onErrorComplete(Functions.alwaysTrue());
    }

    public final Completable onErrorComplete(Predicate2<? super Throwable> predicate) {
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        return RxPlugins.onAssembly(new CompletableOnErrorComplete(this, predicate));
    }

    public final Completable onErrorResumeNext(ThrowingFunction<? super Throwable, ? extends CompletableSource> errorMapper) {
        ObjectHelper.requireNonNull(errorMapper, "errorMapper is null");
        return RxPlugins.onAssembly(new CompletableResumeNext(this, errorMapper));
    }

    public final <T> Single<T> toSingle(Callable<? extends T> completionValueSupplier) {
        ObjectHelper.requireNonNull(completionValueSupplier, "completionValueSupplier is null");
        // toSingle and toSingleDefault share SingleFromSupplier: this one passes a supplier and a
        // null value, the other passes no supplier and a fixed value.
        return RxPlugins.onAssembly(new SingleFromSupplier<T>(this, completionValueSupplier, null));
    }

    public final <T> Single<T> toSingleDefault(T completionValue) {
        ObjectHelper.requireNonNull(completionValue, "completionValue is null");
        return RxPlugins.onAssembly(new SingleFromSupplier<T>(this, null, completionValue));
    }

    public final <T> Observable<T> toObservable() {
        return RxPlugins.onAssembly(new SourceObservable<T>(this));
    }

    public final void blockingAwait() {
        // Subscribes a fresh BlockingValueObserver and then calls getValue for its effect,
        // dropping the value, since a Completable has none.
        BlockingValueObserver<Object> observer = new BlockingValueObserver<Object>();
        subscribe(observer);
        observer.getValue();
    }

    /**
     * Subclasses do the actual work here, and receive the observer that the onSubscribe hook
     * returned, already checked for null.
     */
    protected abstract void subscribeActual(CompletableObserver observer);

    @Override
    public final void subscribe(CompletableObserver observer) {
        ObjectHelper.requireNonNull(observer, "observer is null");
        try {
            // The hook may replace the observer, so the returned one is checked and used from here
            // on.
            observer = RxPlugins.onSubscribe(this, observer);
            ObjectHelper.requireNonNull(observer, "The RxPlugins.onSubscribe hook returned a null CompletableObserver");
            subscribeActual(observer);
        } catch (NullPointerException e) {
            // NullPointerExceptions pass out unchanged, including the one raised for a null hook
            // result.
            throw e;
        } catch (Throwable e) {
            // throwIfFatal rethrows fatal errors. Any other failure goes to RxPlugins.onError and
            // is then thrown as a NullPointerException with the failure as its cause, because
            // subscribe declares no checked exceptions.
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }

    public final ExportSubscription subscribe() {
        // The observer itself is returned as the caller's handle; an empty action stands in for
        // onComplete.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(Functions.EMPTY_ACTION);
        subscribe(observer);
        return observer;
    }

    public final ExportSubscription subscribe(Action onComplete) {
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onComplete);
        subscribe(observer);
        return observer;
    }

    public final ExportSubscription subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        // onError is checked before onComplete, and the observer's constructor takes them in that
        // order.
        ObjectHelper.requireNonNull(onError, "onError is null");
        ObjectHelper.requireNonNull(onComplete, "onComplete is null");
        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
        subscribe(observer);
        return observer;
    }
}
