package unnamed;

public abstract class SourceOperator2<T, R> extends BaseSource<R> implements TypedMarker5<T> {

  public final BaseSource<T> source;

  public SourceOperator2(BaseSource<T> source) {
    // A null upstream fails at construction instead of at subscription.
    ObjectHelper.requireNonNull(source, "source is null");
    this.source = source;
  }

}
