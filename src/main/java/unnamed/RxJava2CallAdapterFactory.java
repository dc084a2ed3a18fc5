/*
 * Chooses an adapter from the raw class of a service method's return type and, for parameterized
 * types, from its first type argument. That argument decides whether the stream carries bodies,
 * Response objects or Result2 objects. Unsupported raw types get null, so Retrofit.callAdapter
 * moves on to its next factory or to its HttpCall fallback.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Lets service methods return Observable, Single, Maybe, Completable or Flowable of a body,
 * a Response or a Result2; the calls subscribe on the given scheduler.
 */
public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {
    public final Scheduler2 scheduler;
    /**
     * Passed to every adapter. Both factory methods shown set it to false.
     */
    public final boolean isAsync;

    public RxJava2CallAdapterFactory(Scheduler2 scheduler, boolean isAsync) {
        this.scheduler = scheduler;
        this.isAsync = isAsync;
    }

    /** Calls run synchronously on the thread that subscribes. */
    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory(null, false);
    }

    /** Calls run synchronously, subscribed on scheduler. */
    public static RxJava2CallAdapterFactory createWithScheduler(Scheduler2 scheduler) {
        if (scheduler == null) throw new NullPointerException("scheduler == null");
        return new RxJava2CallAdapterFactory(scheduler, false);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            // A Completable has no body type: the response is only checked for success.
            return new ServiceMethodCallAdapter<>(Void.class, scheduler, isAsync, true, false, false, false, false, true);
        }
        boolean isFlowable = rawType == Flowable.class;
        boolean isSingle = rawType == Single.class;
        boolean isMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !isFlowable && !isSingle && !isMaybe) {
            return null;
        }
        // A raw stream type names no element type to convert to, so it is rejected with the
        // expected form.
        if (!(returnType instanceof ParameterizedType)) {
            String name = isFlowable ? "Flowable" : isSingle ? "Single" : isMaybe ? "Maybe" : "Observable";
            throw new IllegalStateException(name + " return type must be parameterized as " + name
                    + "<Foo> or " + name + "<? extends Foo>");
        }
        // Taking the upper bound makes Observable<? extends Foo> behave like Observable<Foo>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Class<?> rawObservableType = getRawType(observableType);
        Type responseType;
        boolean isResult = false;
        boolean isBody = false;
        // Example: Single<Response<User>> gives a responseType of User with isResult and isBody
        // false, Maybe<Result2<User>> sets isResult, and Observable<User> sets isBody with User as
        // the responseType.
        if (rawObservableType == Response.class || rawObservableType == Result2.class) {
            if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response and Result must be parameterized as Response<Foo> or Response<? extends Foo>");
            }
            responseType = getParameterUpperBound(0, (ParameterizedType) observableType);
            isResult = rawObservableType == Result2.class;
        } else {
            responseType = observableType;
            isBody = true;
        }
        // At most one of isFlowable, isSingle and isMaybe is true, and all three are false for
        // Observable. The last argument is true only for Completable.
        return new ServiceMethodCallAdapter<>(responseType, scheduler, isAsync, isBody, isResult, isFlowable,
                isSingle, isMaybe, false);
    }
}
