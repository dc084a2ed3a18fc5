/*
 * Multicasts one upstream subscription through a ReplayConnection that stores the latest items and
 * the terminal event. A subscriber joins the current connection, which is created on demand, and
 * receives the buffer first and then live items. connect subscribes that same connection to the
 * source only once, so subscribers who arrive before connect see everything. After a connection is
 * disposed, the next call to connection() installs a fresh one with an empty buffer.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shares one subscription to the upstream and replays up to bufferSize of the latest items, and
 * the terminal event, to each subscriber.
 */
public final class ObservableReplay<T> extends ConnectableObservable<T> implements Disposable {
    public final ObservableSource<T> source;
    public final int bufferSize;
    final AtomicReference<ReplayConnection<T>> current = new AtomicReference<ReplayConnection<T>>();

    public ObservableReplay(ObservableSource<T> source, int bufferSize) {
        this.source = source;
        this.bufferSize = bufferSize;
    }

    /**
     * Returns the live connection or installs a new one. Because compareAndSet expects the value
     * just read, racing callers end up sharing whichever connection won, and a loser retries with
     * the winner.
     */
    ReplayConnection<T> connection() {
        for (;;) {
            ReplayConnection<T> conn = current.get();
            if (conn != null && !conn.isDisposed()) {
                return conn;
            }
            ReplayConnection<T> u = new ReplayConnection<T>(bufferSize);
            if (current.compareAndSet(conn, u)) {
                return u;
            }
        }
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        ReplayConnection<T> conn = connection();
        // Only the caller that flips shouldConnect from false to true subscribes to the source.
        // The plain get() first avoids a compareAndSet when already connected, and later connect
        // calls just hand the same connection to the consumer.
        boolean doConnect = !conn.shouldConnect.get() && conn.shouldConnect.compareAndSet(false, true);
        try {
            // The consumer receives the connection before the source is subscribed. If the
            // consumer throws, the flag is reset so that a later connect can try again.
            connection.accept(conn);
        } catch (Throwable ex) {
            if (doConnect) {
                conn.shouldConnect.compareAndSet(true, false);
            }
            Exceptions.throwIfFatal(ex);
            throw Exceptions.propagate(ex);
        }
        if (doConnect) {
            source.subscribe(conn);
        }
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        connection().add(observer);
    }

    @Override
    public void dispose() {
        // getAndSet(null) detaches the connection, so later subscribers and connect calls get a
        // new one.
        ReplayConnection<T> conn = current.getAndSet(null);
        if (conn != null) {
            conn.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        ReplayConnection<T> conn = current.get();
        return conn == null || conn.isDisposed();
    }

    /**
     * The inherited AtomicReference holds the upstream Disposable, set once in onSubscribe, and
     * disposing the connection disposes that reference.
     */
    static final class ReplayConnection<T> extends AtomicReference<Disposable> implements ItemObserver<T>, Disposable {
        private static final long serialVersionUID = -533785617179540163L;

        final int bufferSize;
        final AtomicBoolean shouldConnect = new AtomicBoolean();
        final ArrayDeque<T> buffer = new ArrayDeque<T>();
        final List<InnerDisposable<T>> observers = new ArrayList<InnerDisposable<T>>();
        boolean done;
        Throwable error;

        ReplayConnection(int bufferSize) {
            this.bufferSize = bufferSize;
        }

        /**
         * Runs under the connection's lock, so no new item can arrive between replaying the buffer
         * and joining the observer list. A subscriber that disposes during the replay gets no
         * further items and is never added. Example: bufferSize 2 after items 1, 2, 3 replays 2
         * and 3.
         */
        synchronized void add(ItemObserver<? super T> observer) {
            InnerDisposable<T> inner = new InnerDisposable<T>(this, observer);
            observer.onSubscribe(inner);
            for (T t : buffer) {
                if (inner.disposed) {
                    return;
                }
                observer.onNext(t);
            }
            if (inner.disposed) {
                return;
            }
            if (done) {
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
                return;
            }
            observers.add(inner);
        }

        synchronized void remove(InnerDisposable<T> inner) {
            observers.remove(inner);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public synchronized void onNext(T t) {
            if (done) {
                return;
            }
            // The item is added first and the oldest is evicted afterwards, so the buffer never
            // keeps more than bufferSize. Example: with bufferSize 2, [1, 2] becomes [1, 2, 3] and
            // polling drops 1. With bufferSize 0, each item is dropped at once and nothing is
            // replayed.
            buffer.add(t);
            if (buffer.size() > bufferSize) {
                buffer.poll();
            }
            // Iterates over a copy, because a subscriber may dispose, and so remove itself, from
            // inside onNext on this same thread, which the lock does not prevent.
            for (InnerDisposable<T> inner : new ArrayList<InnerDisposable<T>>(observers)) {
                if (!inner.disposed) {
                    inner.downstream.onNext(t);
                }
            }
        }

        @Override
        public synchronized void onError(Throwable e) {
            if (done) {
                RxPlugins.onError(e);
                return;
            }
            // The terminal event is kept in done and error so that later subscribers get it after
            // the replay. The current observers are finished, so the list is emptied.
            done = true;
            error = e;
            for (InnerDisposable<T> inner : new ArrayList<InnerDisposable<T>>(observers)) {
                inner.downstream.onError(e);
            }
            observers.clear();
        }

        @Override
        public synchronized void onComplete() {
            if (done) {
                return;
            }
            done = true;
            for (InnerDisposable<T> inner : new ArrayList<InnerDisposable<T>>(observers)) {
                inner.downstream.onComplete();
            }
            observers.clear();
        }

        @Override
        public void dispose() {
            // The upstream is disposed first to stop new items. Clearing the observers means the
            // current subscribers get no further signals, not even a terminal one.
            DisposableHelper.dispose(this);
            synchronized (this) {
                observers.clear();
            }
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }

    static final class InnerDisposable<T> implements Disposable {
        final ReplayConnection<T> parent;
        final ItemObserver<? super T> downstream;
        volatile boolean disposed;

        InnerDisposable(ReplayConnection<T> parent, ItemObserver<? super T> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
