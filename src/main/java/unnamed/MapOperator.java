package unnamed;

/**
 * Transform items emitted on the upstream using the provided
 * ThrowingFunction for their corresponding output type.
 *
 * @param <T> the input value type
 * @param <U> the output value type
 */
public final class MapOperator<T, U> extends UpstreamOperator<T, U> {

    /**
     * The function to transform T into U.
     */
    public final ThrowingFunction<? super T, ? extends U> mapper;

    /**
     * Construct the mapping operator with the source and the mapper function.
     *
     * @param source the upstream source
     * @param mapper the mapper function
     */
    public MapOperator(ObservableSource<T> source,
                       ThrowingFunction<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(ItemObserver<? super U> t) {
        // Each subscriber gets its own MapSubscriber, which shares the one mapper.
        source.subscribe(new MapSubscriber<>(t, mapper));
    }


    static final class MapSubscriber<T, U> extends BasicFuseableObserver<T, U> {

        /**
         * The mapper function turning Ts into Us.
         */
        public final ThrowingFunction<? super T, ? extends U> mapper;

        public MapSubscriber(ItemObserver<? super U> actual,
                      ThrowingFunction<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            // In fused mode the value is ignored. This null signals that the consumer should pull
            // mapped values through poll().
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            U v;

            try {
                v = mapper.apply(t);
                // A null result from the mapper is an error, and it ends the stream through fail.
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } catch (Throwable e) {
                fail(e);
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return requestUpstreamFusion(mode);
        }

        @Override
        public U poll() throws Exception {
            // A null from the queue means it is empty and is passed on as null; the mapper never
            // sees null.
            T t = queue.poll();
            U v;
            if (t != null) {
                v = mapper.apply(t);
                ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
            } else {
                v = null;
            }
            return v;
        }
    }
}
