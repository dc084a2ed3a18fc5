/*
 * Arbitrates between one downstream and a series of swappable upstream Subscriptions, carrying
 * outstanding demand across each swap. The inherited AtomicInteger is a work counter. A caller
 * that moves it from 0 to 1 updates upstream and requested directly. Concurrent callers park their
 * input in the pending atomics and call drain, so drainLoop folds that input in later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {

    public static final long serialVersionUID = -2189523197179400958L;

    public Subscription upstream;
    /**
     * Outstanding demand. Long.MAX_VALUE means unbounded and is never decremented. It is only
     * touched while the work counter is held.
     */
    public long requested;

    public final AtomicReference<Subscription> pendingUpstream;
    public final AtomicLong pendingRequested;
    public final AtomicLong pendingProduced;
    public volatile boolean cancelled; 
    /**
     * Set once demand reaches Long.MAX_VALUE. After that, request and produced return at once.
     */
    public boolean done; 

    public SubscriptionArbiter() {
        pendingUpstream = new AtomicReference<Subscription>();
        pendingRequested = new AtomicLong();
        pendingProduced = new AtomicLong();
    }

    public final boolean isDone() {
        return done;
    }

    public final void produced(long n) {
        if (done) {
            return;
        }
        if (get() == 0 && compareAndSet(0, 1)) {
            long r = requested;

            if (r != Long.MAX_VALUE) {
                // For example, requested 5 and produced(3) leaves 2. produced(7) from 5 reports -2
                // and clamps the demand to 0.
                long u = r - n;
                if (u < 0) {
                    SubscriptionHelper.reportMoreProduced(u);
                    u = 0;
                }
                requested = u;
            }

            // A nonzero result means other callers queued work while this one held the counter, so
            // that work must be drained.
            if (decrementAndGet() == 0) {
                return;
            }

            drainLoop();
            return;
        }

        BackpressureUtils.getAndAddCapped(pendingProduced, n);

        drain();
    }

    public final void setSubscription(Subscription s) {
        if (cancelled) {
            s.cancel();
            return;
        }

        Checks.checkNotNull(s, "s is null");

        // Swaps in s and cancels the old upstream. The new upstream is asked for the whole
        // outstanding demand after the counter is released, since it has received nothing yet.
        if (get() == 0 && compareAndSet(0, 1)) {
            Subscription a = upstream;
            if (a != null) {
                a.cancel();
            }
            upstream = s;

            long r = requested;

            if (decrementAndGet() != 0) {
                drainLoop();
            }

            if (r != 0) {
                s.request(r);
            }

            return;
        }

        // Only the latest pending subscription is kept, and any one it displaces is cancelled.
        Subscription a = pendingUpstream.getAndSet(s);
        if (a != null) {
            a.cancel();
        }
        drain();
    }

    @Override
    public void cancel() {
        if (!cancelled) {
            cancelled = true;

            drain();
        }
    }
    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            if (done) {
                return;
            }
            if (get() == 0 && compareAndSet(0, 1)) {
                long r = requested;

                if (r != Long.MAX_VALUE) {
                    // Demand adds with a cap. For example, 3 then 4 gives 7, but a sum past
                    // Long.MAX_VALUE stays at Long.MAX_VALUE.
                    r = BackpressureUtils.addCapped(r, n);
                    requested = r;
                    if (r == Long.MAX_VALUE) {
                        done = true;
                    }
                }
                Subscription a = upstream;

                if (decrementAndGet() != 0) {
                    drainLoop();
                }

                // The existing upstream gets only the new n, because it was already asked for the
                // earlier demand.
                if (a != null) {
                    a.request(n);
                }

                return;
            }

            BackpressureUtils.getAndAddCapped(pendingRequested, n);

            drain();
        }
    }

    public final void drain() {
        // Only the caller that raises the counter from 0 runs the loop; others just leave a missed
        // mark.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    public final void drainLoop() {
        // missed starts at 1 to match the increment that granted entry. addAndGet(-missed) then
        // shows whether more marks arrived during the pass.
        int missed = 1;

        long requestAmount = 0L;
        Subscription requestTarget = null;

        for (; ; ) {

            Subscription ps = pendingUpstream.get();
            if (ps != null) {
                ps = pendingUpstream.getAndSet(null);
            }

            long pr = pendingRequested.get();
            if (pr != 0L) {
                pr = pendingRequested.getAndSet(0L);
            }

            long pp = pendingProduced.get();
            if (pp != 0L) {
                pp = pendingProduced.getAndSet(0L);
            }

            Subscription a = upstream;

            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    upstream = null;
                }
                if (ps != null) {
                    ps.cancel();
                }
            } else {
                long r = requested;
                if (r != Long.MAX_VALUE) {
                    // Worked pass: requested 2, pending request 3 and pending produced 1 give 2 +
                    // 3 - 1 = 4.
                    long u = BackpressureUtils.addCapped(r, pr);

                    if (u != Long.MAX_VALUE) {
                        long v = u - pp;
                        if (v < 0) {
                            SubscriptionHelper.reportMoreProduced(v);
                            v = 0;
                        }
                        r = v;
                    } else {
                        r = u;
                    }
                    requested = r;
                }

                // A new upstream is asked for the full remaining demand, while a kept upstream is
                // asked only for the newly added pr.
                if (ps != null) {
                    if (a != null) {
                        a.cancel();
                    }
                    upstream = ps;
                    if (r != 0L) {
                        requestAmount = BackpressureUtils.addCapped(requestAmount, r);
                        requestTarget = ps;
                    }
                } else if (a != null && pr != 0L) {
                    requestAmount = BackpressureUtils.addCapped(requestAmount, pr);
                    requestTarget = a;
                }
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }

        // The accumulated request is sent once to the last chosen target, after the counter has
        // dropped back to 0.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
        }
    }
}
