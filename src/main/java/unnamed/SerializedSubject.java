/*
 * Wraps a subject so that signals from several threads reach it one at a time. The first caller to
 * find no emission in progress sets emitting and calls the subject directly. Callers arriving
 * meanwhile queue their signal, and the emitting caller drains the queue before clearing the flag.
 * Once an error or completion sets done, later signals are dropped; late errors go to the global
 * error handler instead.
 */
package unnamed;

public final class SerializedSubject<T> extends ReactiveBase<T> implements AppendOnlyArrayList.Predicate<Object> {
    public final ReactiveBase<T> subject;

    /**
     * Guarded by this object's lock. It is true while one thread is delivering to the subject.
     */
    public boolean emitting;
    /**
     * Created on first need with capacity 4 and taken away by each drain pass. It holds
     * disposables, errors and completion in NotificationLite form, and values as the objects
     * themselves.
     */
    public AppendOnlyArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks see completion. Each check is repeated under the lock.
     */
    public volatile boolean done;

    public SerializedSubject(ReactiveBase<T> subject) {
        this.subject = subject;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> observer) {
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean cancel;
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else
                if (emitting) {
                    AppendOnlyArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyArrayList<Object>(4);
                        queue = q;
                    }
                    // A disposable arriving during emission is queued and handed to the subject on
                    // drain, not disposed.
                    q.add(NotificationLite.disposable(d));
                    return;
                } else {
                    emitting = true;
                    cancel = false;
                }
            }
        }
        if (cancel) {
            d.dispose();
        } else {
            subject.onSubscribe(d);
            drainQueue();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyArrayList<Object>(4);
                    queue = q;
                }
                NotificationLite.next(t);
                q.add(t);
                return;
            }
            emitting = true;
        }

        subject.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyArrayList<Object>(4);
                        queue = q;
                    }
                    // The error is stored as the queue's first entry through setFirst.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }
        if (reportError) {
            RxPlugins.onError(t);
            return;
        }
        // No drain follows and emitting stays true. Because done is already set, any later signal
        // is refused.
        subject.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                AppendOnlyArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyArrayList<Object>(4);
                    queue = q;
                }
                // Completion is appended, so it is delivered after the values already queued.
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        subject.onComplete();
    }

    /**
     * Takes the whole queue under the lock and delivers it outside the lock, looping until a pass
     * finds no queue. emitting is cleared only then, so signals queued during delivery are also
     * drained by this thread.
     */
    public void drainQueue() {
        for (;;) {
            AppendOnlyArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            q.forEachWhile(this);
        }
    }

    @Override
    public boolean test(Object o) {
        // accept delivers the entry to the subject and reports true for a terminal entry, which
        // stops forEachWhile.
        return NotificationLite.accept(o, subject);
    }
}
