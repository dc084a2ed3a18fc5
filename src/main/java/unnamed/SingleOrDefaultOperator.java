package unnamed;

import java.util.NoSuchElementException;

/**
 * Emits the single source element, or defaultValue if the source is empty; fails on more than one
 * element.
 */
public final class SingleOrDefaultOperator<T> extends nua<T> {

    public final kua<? extends T> source;
    public final T defaultValue;

    static final class SingleOrDefaultObserver<T> implements lua<T>, yua {
        public final pua<? super T> downstream;
        public final T defaultValue;

        public yua upstream;
        public T value;
        public boolean done;

        public SingleOrDefaultObserver(pua<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void do__8(yua disposable) {
            if (Sua.do__3(upstream, disposable)) {
                this.upstream = disposable;
                downstream.do__8(this);
            }
        }

        @Override
        public void for_(T value) {
            // After an error or completion, later elements are ignored.
            if (done) {
                return;
            }

            // A null value means nothing has arrived yet, so null elements cannot be told apart
            // from none.
            if (this.value != null) {
                done = true;
                // On a second element, upstream is disposed and the error is sent once; done stops
                // anything further.
                upstream.new_();
                downstream.do__9(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = value;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T localValue = this.value;
            // The value is cleared before delivery so that it is not held afterwards.
            this.value = null;
            if (localValue == null) {
                localValue = this.defaultValue;
            }
            // If there is no element and defaultValue is null, the result is
            // NoSuchElementException.
            if (localValue != null) {
                downstream.onSuccess(localValue);
            } else {
                downstream.do__9(new NoSuchElementException());
            }
        }

        @Override
        public void do__9(Throwable throwable) {
            // A late error after termination goes to the global handler instead of being dropped.
            if (done) {
                Cya.b(throwable);
                return;
            }
            done = true;
            downstream.do__9(throwable);
        }

        @Override
        public boolean int_() {
            return upstream.int_();
        }

        @Override
        public void new_() {
            upstream.new_();
        }
    }

    public SingleOrDefaultOperator(kua<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void if__3(pua<? super T> observer) {
        source.do__2(new SingleOrDefaultObserver<>(observer, defaultValue));
    }
}
