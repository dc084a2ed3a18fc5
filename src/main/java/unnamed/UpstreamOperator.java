/*
 * Subclasses read the upstream from the final source field, which is fixed at construction.
 */
package unnamed;

/**
 * An Observable operator that subscribes to one upstream source.
 */
public abstract class UpstreamOperator<T, U> extends Observable<U> {
    public final ObservableSource<T> source;

    public UpstreamOperator(ObservableSource<T> source) {
        this.source = source;
    }
}
