/*
 * Adapts an HttpCall into a reactive type chosen by constructor flags. adapt wraps the call in an
 * Observable of Response, asynchronous or not, then may unwrap it to the body or a Result. It may
 * also subscribe on the scheduler, and finally converts to Flowable, Single, Maybe or Completable.
 * responseType reports the type given at construction.
 */
package unnamed;

import java.lang.reflect.Type;

public final class ServiceMethodCallAdapter<R> implements CallAdapter<R, Object> {

    public final Type responseType;
    public final Scheduler2 scheduler;
    public final boolean isAsync;
    public final boolean isBody;
    public final boolean isResult;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    public ServiceMethodCallAdapter(Type responseType, Scheduler2 scheduler, boolean isAsync, boolean isBody, boolean isResult, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isBody = isBody;
        this.isResult = isResult;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(HttpCall<R> call) {
        Observable<Response<R>> responseObservable = isAsync
                ? new AsyncCallObservable<>(call)
                : new CallObservable<>(call);

        Observable<?> observable;
        // isBody is checked before isResult, so when both are set the body unwrap wins and
        // ResultObservable is not used.
        if (isBody) {
            observable = new OptionalUnwrapObservable<>(responseObservable);
        } else if (isResult) {
            observable = new ResultObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }

        // With a null scheduler, subscription runs on whatever thread subscribes.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }

        // Conversion flags are checked in the order Flowable, Single, Maybe, Completable. The
        // first true flag decides and the rest are ignored.
        if (isFlowable) {
            // LATEST keeps only the newest item when downstream requests fall behind.
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return observable.toSingle();
        }
        if (isMaybe) {
            return observable.toMaybe();
        }
        if (isCompletable) {
            return observable.toCompletable();
        }
        // No target-type flag: the observable itself.
        return observable;
    }
}
