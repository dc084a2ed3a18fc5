package unnamed;

/**
 * Base for operators reading from one upstream source.
 */
public abstract class SourceOperator<T, R> extends ReactiveStream<R> implements UpstreamSourceHolder<T> {
    public final Source<T> source;

    public SourceOperator(Source<T> source2) {
        this.source = source2;
    }
}
