/*
 * Shares one connection of a ConnectableObservable among its subscribers and counts them in a
 * RefCountConnection guarded by this object's lock. subscribeActual raises the count and connects
 * when the count first reaches subscriberCount. A subscriber's dispose lowers the count through
 * scheduleTimeout, and terminal events lower it through connectionTerminated. Disconnecting
 * disposes the source if it is a Disposable, or otherwise hands the connection's disposable to it
 * as a ValueConsumer2. A new connection object is created whenever currentConnection has been
 * cleared.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Connects {@code source} once {@code subscriberCount} observers have subscribed and disconnects it
 * when the last one is gone, after {@code timeout} if that is not zero.
 */
public final class RefCountObservable<T> extends Observable<T> {
    public final ConnectableObservable<T> source;
    public final int subscriberCount;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Scheduler2 scheduler;
    /**
     * The connection shared by the current subscribers, null between connections. It is read and
     * written only under this object's lock.
     */
    public RefCountConnection currentConnection;

    public RefCountObservable(ConnectableObservable<T> source) {
        // With these defaults the source connects on the first subscriber, and a timeout of 0
        // makes scheduleTimeout disconnect without delay.
        this(source, 1, 0L, TimeUnit.NANOSECONDS, Schedulers.trampoline());
    }

    public RefCountObservable(ConnectableObservable<T> source, int subscriberCount, long timeout, TimeUnit timeUnit, Scheduler2 scheduler) {
        this.source = source;
        this.subscriberCount = subscriberCount;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    public void scheduleTimeout(RefCountConnection rc) {
        SequentialDisposable timer;

        synchronized (this) {
            // A disposal that belongs to a connection that already ended or was replaced changes
            // nothing.
            if (this.currentConnection == null || this.currentConnection != rc) {
                return;
            }

            rc.activeCount--;
            // Stops here while subscribers remain or if the source never connected. For example,
            // with subscriberCount 2, a single subscriber that leaves brings the count to 0 while
            // connected is still false.
            if (rc.activeCount != 0L || !rc.connected) {
                return;
            }

            if (this.timeout == 0L) {
                this.disconnectIfIdle(rc);
                return;
            }

            // The timer is recorded under the lock but scheduled outside it. A subscriber that
            // arrives before the delay runs out disposes the timer in subscribeActual.
            timer = new SequentialDisposable();
            rc.timerSubscription = timer;
        }

        timer.replace(this.scheduler.schedule(rc, this.timeout, this.timeUnit));
    }

    public void disconnectIfIdle(RefCountConnection rc) {
        synchronized (this) {
            // Both conditions are checked again, because a subscriber may have joined, or the
            // connection may have been replaced, while the timer was pending.
            if (rc.activeCount == 0L && rc == this.currentConnection) {
                this.currentConnection = null;
                // The disposable is read before DisposableHelper.dispose marks the reference
                // disposed, so the ValueConsumer2 branch receives the actual connection.
                Disposable connectionObject = rc.get();
                DisposableHelper.dispose(rc);
                if (this.source instanceof Disposable) {
                    ((Disposable) this.source).dispose();
                } else if (this.source instanceof ValueConsumer2) {
                    ((ValueConsumer2) this.source).accept(connectionObject);
                }
            }
        }
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> subscriber) {
        RefCountConnection conn;
        boolean connect;
        synchronized (this) {
            conn = this.currentConnection;

            if (conn == null) {
                conn = new RefCountConnection(this);
                this.currentConnection = conn;
            }

            long count = conn.activeCount;
            if (count == 0L && conn.timerSubscription != null) {
                conn.timerSubscription.dispose();
            }

            conn.activeCount = count + 1L;

            // Connects once per connection, when the count equals subscriberCount; with
            // subscriberCount 3, the third subscriber triggers connect. Later subscribers join the
            // stream that is already running.
            connect = !conn.connected && conn.activeCount == (long) this.subscriberCount;
            if (connect) {
                conn.connected = true;
            }
        }

        // The observer is subscribed before connect, so the subscriber that triggers the
        // connection sees the first items. connect runs outside the lock, and conn receives the
        // connection's disposable through accept.
        this.source.subscribe(new RefCountObservable.RefCountObserver<T>(subscriber, this, conn));

        if (connect) {
            this.source.connect(conn);
        }
    }

    public void connectionTerminated(RefCountConnection rc) {
        synchronized (this) {
            if (this.currentConnection != null && this.currentConnection == rc) {
                this.currentConnection = null;
                if (rc.timerSubscription != null) {
                    rc.timerSubscription.dispose();
                }
            }

            // This decrement also applies when rc is no longer current, so the source is released
            // when that connection's last observer finishes.
            rc.activeCount--;
            if (rc.activeCount == 0L) {
                if (this.source instanceof Disposable) {
                    ((Disposable) this.source).dispose();
                } else if (this.source instanceof ValueConsumer2) {
                    ((ValueConsumer2) this.source).accept(rc.get());
                }

            }
        }
    }

    static final class RefCountObserver<T> extends AtomicBoolean implements ItemObserver<T>, Disposable {
        public static final long serialVersionUID = -7419642935409022375L;
        public final ItemObserver<? super T> downstream;
        public final RefCountObservable<T> parent;
        public final RefCountConnection connection;
        public Disposable upstream;

        public RefCountObserver(ItemObserver<? super T> downstream, RefCountObservable<T> parent, RefCountConnection connection) {
            this.downstream = downstream;
            this.parent = parent;
            this.connection = connection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The flag lets only the first terminal or dispose signal update the count; a later
            // error goes to RxPlugins.onError.
            if (this.compareAndSet(false, true)) {
                this.parent.connectionTerminated(this.connection);
                this.downstream.onError(t);
            } else {
                RxPlugins.onError(t);
            }

        }

        @Override
        public void onComplete() {
            if (this.compareAndSet(false, true)) {
                this.parent.connectionTerminated(this.connection);
                this.downstream.onComplete();
            }

        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            // Upstream is disposed first; the count change and any timeout happen only if no
            // terminal event has already done them.
            if (this.compareAndSet(false, true)) {
                this.parent.scheduleTimeout(this.connection);
            }

        }
    }

    static final class RefCountConnection extends AtomicReference<Disposable> implements Consumer<Disposable>, Runnable {
        public static final long serialVersionUID = -4552101107598366241L;
        public final RefCountObservable<?> parent;
        public Disposable timerSubscription;
        public long activeCount;
        public boolean connected;

        public RefCountConnection(RefCountObservable<?> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            this.parent.disconnectIfIdle(this);
        }

        /**
         * Called by source.connect with the connection's disposable, which is kept in this
         * reference for later disposal.
         */
        @Override
        public void accept(Disposable t) throws Exception {
            DisposableHelper.replace(this, t);

        }
    }
}
