/*
 * Emits a run of consecutive Integers to an observer. It either pushes them in a loop or, when
 * fused, lets the consumer pull them with poll. RangeDisposable's counter state is 0 while the
 * range is live and 1 once it is disposed, cleared or finished.
 */
package unnamed;

public final class RangeObservable extends Observable<Integer> {
    public final int start;
    public final long end;

    public RangeObservable(int i, int i2) {
        this.start = i;
        // end is computed in long so start plus count cannot overflow. Example: start
        // Integer.MAX_VALUE with count 1 gives end 2147483648, and exactly one value is emitted.
        this.end = ((long) i) + i2;
    }

    @Override
    public void subscribeActual(ItemObserver<? super Integer> observer) {
        RangeDisposable rangeDisposable = new RangeDisposable(observer, this.start, this.end);
        // onSubscribe comes first so the observer can request fusion before run decides whether to
        // push.
        observer.onSubscribe(rangeDisposable);
        rangeDisposable.run();
    }

    static final class RangeDisposable extends WipCounter<Integer> {
        public static final long serialVersionUID = 396518478098735504L;
        public boolean fused;
        public final ItemObserver<? super Integer> downstream;
        public long index;
        public final long end;

        public RangeDisposable(ItemObserver<? super Integer> observer, long j, long j2) {
            this.downstream = observer;
            this.index = j;
            this.end = j2;
        }

        @Override
        public void clear() {
            this.index = this.end;
            lazySet(1);
        }

        /**
         * Only synchronous fusion (bit 1) is accepted. Once fused, run does nothing and the
         * consumer drains the range through poll.
         */
        @Override
        public int requestFusion(int i) {
            if ((i & 1) == 0) {
                return 0;
            }
            this.fused = true;
            return 1;
        }

        @Override
        public boolean isDisposed() {
            // Also true after normal completion, because run and poll set the state to 1 at the
            // end.
            return get() != 0;
        }

        @Override
        public boolean isEmpty() {
            return this.index == this.end;
        }

        @Override
        public void dispose() {
            set(1);
        }

        /**
         * Pushes index up to end, exclusive, checking disposal before each value. onComplete is
         * sent only if nothing disposed the range meanwhile. Example: start 3, count 2 emits 3 and
         * 4, then completes.
         */
        public void run() {
            if (!this.fused) {
                ItemObserver<? super Integer> observer = this.downstream;
                long j = this.end;
                long j2 = this.index;
                while (j2 != j && get() == 0) {
                    observer.onNext((int) j2);
                    j2++;
                }
                if (get() == 0) {
                    lazySet(1);
                    observer.onComplete();
                }
            }
        }

        @Override
        public Integer poll() throws Exception {
            long j = this.index;
            if (j != this.end) {
                this.index = 1 + j;
                return Integer.valueOf((int) j);
            }
            lazySet(1);
            return null;
        }
    }
}
