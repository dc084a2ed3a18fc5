/*
 * Operator that forwards only the upstream items its predicate accepts. subscribeActual wraps each
 * downstream observer in a FilterObserver, which tests items in onNext or, when the queue is
 * fused, drops rejected items inside poll.
 */
package unnamed;

public final class FilterObservable<T> extends UpstreamOperator<T, T> {
    public final Predicate2<? super T> predicate;

    public FilterObservable(ObservableSource<T> observableSource, Predicate2<? super T> pVar) {
        super(observableSource);
        this.predicate = pVar;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> cVar) {
        this.source.subscribe(new FilterObserver<>(cVar, this.predicate));
    }

    static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {
        public final Predicate2<? super T> predicate;

        public FilterObserver(ItemObserver<? super T> cVar, Predicate2<? super T> pVar) {
            super(cVar);
            this.predicate = pVar;
        }

        @Override
        public void onNext(T t) {
            // In a fused mode the items wait in the queue, so only a null signal goes downstream
            // and poll does the filtering.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            boolean passed;
            try {
                passed = this.predicate.test(t);
            } catch (Throwable th) {
                fail(th);
                return;
            }
            if (passed) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public T poll() throws Exception {
            T poll;
            // Rejected items are dropped and polling continues; an empty queue gives null.
            do {
                poll = (T) this.queue.poll();
                if (poll == null) {
                    return null;
                }
            } while (!this.predicate.test(poll));
            return poll;
        }

        @Override
        public int requestFusion(int i) {
            return requestUpstreamFusion(i);
        }
    }
}
