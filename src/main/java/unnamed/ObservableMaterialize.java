package unnamed;

public final class ObservableMaterialize<T> extends hua<aNa<T>> {
    public final hua<QMa<T>> source;

    public ObservableMaterialize(hua<QMa<T>> source) {
        this.source = source;
    }

    @Override
    public void if__10(lua<? super aNa<T>> observer) {
        source.do__2(new MaterializeSubscriber<>(observer));
    }

    /**
     * Wraps each item and turns the terminal error into one final item followed by completion, so
     * downstream never gets do__9 from the source itself.
     */
    private static class MaterializeSubscriber<R> implements lua<QMa<R>> {
        public final lua<? super aNa<R>> downstream;

        public MaterializeSubscriber(lua<? super aNa<R>> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void do__8(yua disposable) {
            downstream.do__8(disposable);
        }

        @Override
        public void for_(QMa<R> t) {
            downstream.for_(aNa.this_(t));
        }

        @Override public void do__9(Throwable error) {
            try {
                downstream.for_(aNa.<R>a(error));
            } catch (Throwable t) {
                try {
                    downstream.do__9(t);
                } catch (Throwable inner) {
                    Dua.b(inner);
                    Cya.b(new Cua(t, inner));
                }
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
