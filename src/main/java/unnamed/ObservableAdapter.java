package unnamed;

/**
 * Turns a single-value source into a completion-only stream, discarding the value.
 */
public final class ObservableAdapter<T> extends Uta {

    @Override
    public void if__7(Wta observer) {
        this.source.do__2(new ObservableAdapter.Adapter<>(observer));
    }

    public ObservableAdapter(rua<T> source) {
        this.source = source;
    }

    public final rua<T> source;

    static final class Adapter<T> implements pua<T> {

        @Override
        public void do__9(Throwable e) {
            this.downstream.do__9(e);
        }

        @Override
        public void onSuccess(T t) {
            // The success value is dropped and only completion reaches the downstream.
            this.downstream.onComplete();
        }

        @Override
        public void do__8(yua d) {
            this.downstream.do__8(d);
        }

        public Adapter(Wta downstream) {
            this.downstream = downstream;
        }

        public final Wta downstream;
    }
}
