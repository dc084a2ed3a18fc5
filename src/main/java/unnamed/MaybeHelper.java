/*
 * Shortcut paths for operators whose source is a Callable: the value is computed synchronously,
 * mapped to an inner source and subscribed to directly. Each method returns false when the object
 * is not a Callable, so the caller can fall back to normal subscription. It returns true once the
 * observer has been signalled or handed on. The two methods differ only in the inner source type,
 * completable versus single.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeHelper {
    public static <T> boolean tryCompletableCallable(Object obj, ThrowingFunction<? super T, ? extends CompletableSource> function4, CompletableObserver completableObserver) {
        if (obj instanceof Callable) {
            CompletableSource completableItem;
            Callable callable = (Callable) obj;
            try {
                obj = callable.call();
                // A null result from call() is treated as empty: the mapper is skipped and the
                // observer is completed.
                if (obj != null) {
                    obj = function4.apply((T) obj);
                    ObjectHelper.checkNotNull(obj, "The mapper returned a null CompletableSource");
                    completableItem = (CompletableSource) obj;
                } else {
                    completableItem = null;
                }
            } catch (Throwable th) {
                // Fatal throwables are rethrown, and any other failure from call(), the mapper or
                // the null check reaches the observer as an error while still returning true.
                Exceptions.throwIfFatal(th);
                EmptyDisposable.error(th, completableObserver);
                return true;
            }
            if (completableItem == null) {
                EmptyDisposable.complete(completableObserver);
            } else {
                completableItem.subscribe(completableObserver);
            }
            return true;
        }
        return false;
    }

    public static <T, R> boolean trySingleCallable(Object obj, ThrowingFunction<? super T, ? extends SingleSource<? extends R>> function4, ItemObserver<? super R> maybeObserver) {
        if (obj instanceof Callable) {
            SingleSource source;
            Callable callable = (Callable) obj;
            try {
                obj = callable.call();
                if (obj != null) {
                    obj = function4.apply((T) obj);
                    ObjectHelper.checkNotNull(obj, "The mapper returned a null SingleSource");
                    source = (SingleSource) obj;
                } else {
                    source = null;
                }
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                EmptyDisposable.error(th, maybeObserver);
                return true;
            }
            if (source == null) {
                EmptyDisposable.complete(maybeObserver);
            } else {
                // The item observer is adapted through SingleDelayed.wrapSubscriber before being
                // subscribed to the single source.
                source.subscribe(SingleDelayed.wrapSubscriber(maybeObserver));
            }
            return true;
        }
        return false;
    }
}
