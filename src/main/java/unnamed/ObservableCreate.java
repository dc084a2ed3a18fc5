/*
 * Each subscription builds one CreateEmitter that is both the Disposable handed to the observer
 * and the emitter handed to the source, so disposal from either side shows in the same
 * AtomicReference. The first onError or onComplete disposes it; after that, items are dropped and
 * errors go to RxPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs an EmitterSource for each subscriber with an emitter that stops passing signals on once
 * disposed or terminated.
 */
public final class ObservableCreate<T> extends Observable<T> {
    public final EmitterSource<T> source;

    public ObservableCreate(EmitterSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<T>(observer);
        // onSubscribe comes first so the observer can dispose before or while the source emits.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    /**
     * The AtomicReference holds the resource set through setDisposable, and its value is what
     * DisposableHelper.isDisposed inspects.
     */
    static final class CreateEmitter<T> extends AtomicReference<Disposable> implements DisposableEmitter<T>, Disposable {
        private static final long serialVersionUID = -3434801548987643227L;

        final ItemObserver<? super T> observer;

        CreateEmitter(ItemObserver<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(T t) {
            // A null item is turned into an error rather than passed on.
            if (t == null) {
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }
            if (!isDisposed()) {
                observer.onNext(t);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (t == null) {
                t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (!isDisposed()) {
                // The finally disposes even if the observer's onError throws, so the emitter ends
                // terminated either way.
                try {
                    observer.onError(t);
                } finally {
                    dispose();
                }
            } else {
                RxPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // After disposal a completion is dropped silently, unlike a late error.
            if (!isDisposed()) {
                try {
                    observer.onComplete();
                } finally {
                    dispose();
                }
            }
        }

        @Override
        public void setDisposable(Disposable d) {
            DisposableHelper.set(this, d);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
