/*
 * Merges an array of sources into one completion. All sources share one inner observer whose
 * counter starts at the number of sources plus one. Each source completion takes one off, and
 * subscribeActual takes the extra one after the loop, so the downstream cannot complete while
 * sources are still being subscribed. The CompositeSubscription collects every upstream disposable
 * and is what the downstream disposes, and the once flag lets exactly one terminal signal through.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscribes to all sources at once and completes when all have completed; the first error ends
 * it and disposes the rest.
 */
public final class CompletableMergeArray extends Completable {
    public final CompletableSource[] sources;

    public CompletableMergeArray(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(final CompletableObserver observer) {
        final CompositeSubscription set = new CompositeSubscription();
        final AtomicBoolean once = new AtomicBoolean();
        // Example: three sources give a count of 4; even if all three complete synchronously
        // inside the loop the count only drops to 1, and the onComplete after the loop brings it
        // to 0.
        InnerCompletableObserver shared = new InnerCompletableObserver(observer, once, set, sources.length + 1);
        observer.onSubscribe(set);
        for (CompletableSource c : sources) {
            // Stops subscribing further sources once the set is disposed, either by the downstream
            // or by onError after an earlier source failed.
            if (set.isDisposed()) {
                return;
            }
            // A null entry fails the whole merge: sources already subscribed are disposed, and the
            // error goes through the shared observer so the once flag still applies.
            if (c == null) {
                set.dispose();
                NullPointerException npe = new NullPointerException("A completable source is null");
                shared.onError(npe);
                return;
            }
            c.subscribe(shared);
        }
        shared.onComplete();
    }

    static final class InnerCompletableObserver extends AtomicInteger implements CompletableObserver {
        private static final long serialVersionUID = -8360547806504310570L;

        final CompletableObserver downstream;
        final AtomicBoolean once;
        final CompositeSubscription set;

        InnerCompletableObserver(CompletableObserver actual, AtomicBoolean once, CompositeSubscription set, int n) {
            this.downstream = actual;
            this.once = once;
            this.set = set;
            this.lazySet(n);
        }

        @Override
        public void onSubscribe(Disposable d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // Any error disposes all other sources; an error arriving after a terminal signal was
            // delivered goes to RxPlugins.onError.
            set.dispose();
            if (once.compareAndSet(false, true)) {
                downstream.onError(e);
            } else {
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // Only the call that brings the count to zero may complete, and the once check skips
            // that when an error already won.
            if (decrementAndGet() == 0) {
                if (once.compareAndSet(false, true)) {
                    downstream.onComplete();
                }
            }
        }
    }
}
