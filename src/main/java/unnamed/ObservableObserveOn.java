/*
 * Moves delivery onto a scheduler worker. Upstream signals only enqueue items or set done and
 * error, then call schedule. run, on the worker, drains the queue into downstream. The
 * AtomicInteger serves as a work-in-progress counter: only the call that lifts it from zero
 * schedules a drain, and the drain loops until every increment made in the meantime is covered, so
 * downstream is never called from two threads at once.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes the signals of the upstream on, in order, from a worker of the scheduler.
 */
public final class ObservableObserveOn<T> extends UpstreamOperator<T, T> {
    public final Scheduler2 scheduler;

    public ObservableObserveOn(ObservableSource<T> source, Scheduler2 scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(ItemObserver<? super T> observer) {
        source.subscribe(new ObserveOnObserver<T>(observer, scheduler.createWorker()));
    }

    static final class ObserveOnObserver<T> extends AtomicInteger implements ItemObserver<T>, Disposable, Runnable {
        private static final long serialVersionUID = 6576896619930983584L;

        final ItemObserver<? super T> downstream;
        final Scheduler2.Worker2 worker;
        final ConcurrentLinkedQueue<T> queue = new ConcurrentLinkedQueue<T>();
        Disposable upstream;
        Throwable error;
        volatile boolean done;
        volatile boolean disposed;

        ObserveOnObserver(ItemObserver<? super T> actual, Scheduler2.Worker2 worker) {
            this.downstream = actual;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after a terminal event are ignored.
            if (done) {
                return;
            }
            queue.offer(t);
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            // error is written before the volatile done, so a drain that reads done as true also
            // sees the error.
            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                upstream.dispose();
                worker.dispose();
                // The queue is cleared here only when no drain is running. Otherwise the counter
                // is already nonzero, and the running drain sees disposed and clears the queue
                // itself.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        void schedule() {
            // Example: three onNext calls during a running drain raise the counter from 1 to 4 but
            // schedule nothing more, and the running drain picks up the new items.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            int missed = 1;
            for (;;) {
                for (;;) {
                    if (disposed) {
                        queue.clear();
                        return;
                    }
                    // done is read before polling, so an empty poll after done was seen as true
                    // means no item is left. In the reverse order, the drain could complete and
                    // leave behind an item queued in between.
                    boolean d = done;
                    T v = queue.poll();
                    if (d && v == null) {
                        // Setting disposed makes any later dispose or leftover drain do nothing
                        // after the terminal signal.
                        disposed = true;
                        Throwable e = error;
                        if (e != null) {
                            downstream.onError(e);
                        } else {
                            downstream.onComplete();
                        }
                        worker.dispose();
                        return;
                    }
                    if (v == null) {
                        break;
                    }
                    downstream.onNext(v);
                }
                // Subtracts the increments this pass has covered, and a nonzero result means
                // schedule was called meanwhile. Example: missed 1 against a counter of 4 leaves
                // 3, and the next pass subtracts 3 to reach 0 and exit.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }
    }
}
