/*
 * Base for Flowable operators: stores the upstream Flowable and rejects null at construction.
 */
package unnamed;

public abstract class SourceOperator2<T, R> extends Flowable<R> implements TypedMarker5<T> {

  public final Flowable<T> source;

  public SourceOperator2(Flowable<T> source) {
    ObjectHelper.requireNonNull(source, "source is null");
    this.source = source;
  }

}
