/*
 * Pushes the items of an Iterable synchronously on the subscribing thread. It first obtains the
 * iterator, then emits each item in a loop that checks the Disposable before every step, and calls
 * onComplete when the iterator runs out.
 */
package unnamed;

import java.util.Iterator;

/**
 * Emits the items of an Iterable, then completes.
 */
public final class ObservableFromIterable<T> extends Observable<T> {
    public final Iterable<? extends T> source;

    public ObservableFromIterable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        Iterator<? extends T> it;
        try {
            // If iterator() itself throws, the observer is failed without entering the loop.
            it = source.iterator();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, observer);
            return;
        }
        Disposable d = Disposables.noop();
        observer.onSubscribe(d);
        for (;;) {
            if (d.isDisposed()) {
                return;
            }
            T v;
            try {
                // hasNext and next both sit inside the try, so a throwing iterator or a null
                // element ends the stream with onError instead of escaping to the caller.
                if (!it.hasNext()) {
                    break;
                }
                v = ObjectHelper.requireNonNull(it.next(), "The iterator returned a null value");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                observer.onError(e);
                return;
            }
            observer.onNext(v);
        }
        // A dispose made during the last onNext suppresses the completion.
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
