/*
 * Base for a Maybe operator that keeps its upstream MaybeSource for subclasses.
 */
package unnamed;

public abstract class SourceOperator<T, R> extends Maybe<R> {
    public final MaybeSource<T> source;

    public SourceOperator(MaybeSource<T> source2) {
        this.source = source2;
    }
}
