/*
 * Caches the one terminal signal of a CompletableSource so that every subscriber receives it. The
 * first subscriber triggers a single subscription to the source. Subscribers that arrive before
 * the signal wait in a list, and when the source completes or fails, the list is emptied and each
 * entry gets the same signal. Subscribers that arrive later get the stored signal straight away.
 * The cache is itself the observer handed to the source: its lock guards the list, done and error
 * together, while once alone decides the single upstream subscription.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subscribes to the source once, at the first subscriber, and hands its completion or error to
 * every subscriber, later ones included.
 */
public final class CompletableCache extends Completable implements CompletableObserver {
    public final CompletableSource source;
    /**
     * Flipped by the first registered subscriber; the compareAndSet makes sure the source is
     * subscribed at most once even when subscribers race.
     */
    final AtomicBoolean once = new AtomicBoolean();
    /**
     * Changed only under the lock, in the same block that sets done, so a subscriber either lands
     * here before the signal or sees done afterwards.
     */
    final List<CompletableObserver> observers = new ArrayList<CompletableObserver>();
    boolean done;
    /**
     * Stays null after a completion, which is how a late subscriber tells onComplete from onError.
     */
    Throwable error;

    public CompletableCache(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        InnerDisposable inner = new InnerDisposable();
        // The disposable goes out before registration, so the observer may dispose at any time;
        // until parent is set, dispose only marks it.
        observer.onSubscribe(inner);
        synchronized (this) {
            if (!done) {
                observers.add(observer);
                inner.parent = this;
                inner.observer = observer;
            }
        }
        // parent stays null only when done was seen under the lock, and error was written in that
        // same locked block, so the read here sees its final value.
        if (inner.parent == null) {
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
            return;
        }
        // Every registered subscriber reaches this, but only the first subscribes to the source;
        // the rest just wait in the list.
        if (once.compareAndSet(false, true)) {
            source.subscribe(this);
        }
    }

    /**
     * The upstream disposable is dropped, so disposing a subscriber only removes it from the list
     * and never cancels the source.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        List<CompletableObserver> list;
        synchronized (this) {
            error = e;
            done = true;
            // Copied and cleared under the lock but signalled outside it, so an observer that
            // subscribes again from its callback finds done set and gets the replay instead of
            // changing the list mid-loop.
            list = new ArrayList<CompletableObserver>(observers);
            observers.clear();
        }
        for (CompletableObserver o : list) {
            o.onError(e);
        }
    }

    @Override
    public void onComplete() {
        List<CompletableObserver> list;
        synchronized (this) {
            done = true;
            list = new ArrayList<CompletableObserver>(observers);
            observers.clear();
        }
        for (CompletableObserver o : list) {
            o.onComplete();
        }
    }

    /**
     * Called from InnerDisposable.dispose; removing an observer that was already signalled leaves
     * the list unchanged.
     */
    synchronized void remove(CompletableObserver observer) {
        observers.remove(observer);
    }

    /**
     * Links one subscriber to the cache; parent and observer are set only when the subscriber was
     * registered, so dispose knows whether there is an entry to remove.
     */
    static final class InnerDisposable implements Disposable {
        CompletableCache parent;
        CompletableObserver observer;
        volatile boolean disposed;

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                if (parent != null) {
                    parent.remove(observer);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
