package unnamed;

public final class IgnoreValueCompletable<T> extends Uta implements _ua<T> {

    public final fua<T> source;

    /**
     * Forwards only termination to the completable observer and drops the success value.
     */
    static final class InnerCompletableObserver<T> implements dua<T>, yua {

        public yua upstream;

        public final Wta downstream;

        public InnerCompletableObserver(Wta completableObserver) {
            this.downstream = completableObserver;
        }

        @Override
        public void do__8(yua disposable) {
            // The guard accepts only the first subscription, so downstream is notified once.
            if (Sua.do__3(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.do__8(this);
            }
        }

        @Override
        public void onComplete() {
            // Upstream is marked disposed on every terminal event, so a later dispose call does
            // nothing.
            this.upstream = Sua.DISPOSED;
            this.downstream.onComplete();
        }

        /**
         * A success value counts as plain completion.
         */
        @Override
        public void onSuccess(T t) {
            this.upstream = Sua.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void do__9(Throwable th) {
            this.upstream = Sua.DISPOSED;
            this.downstream.do__9(th);
        }

        @Override
        public boolean int_() {
            return this.upstream.int_();
        }

        @Override
        public void new_() {
            // The real upstream is disposed before the reference is replaced.
            this.upstream.new_();
            this.upstream = Sua.DISPOSED;
        }
    }

    public IgnoreValueCompletable(fua<T> source) {
        this.source = source;
    }

    @Override
    public void if__7(Wta completableObserver) {
        this.source.do__2(new InnerCompletableObserver<>(completableObserver));
    }
}
