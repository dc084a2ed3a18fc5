package unnamed;

public final class BucketsProvider
  implements ImageEvents
{
  public final BucketRepository repository;
  
  public BucketsProvider(BucketRepository repository)
  {
    Intrinsics.checkParameterIsNotNull(repository, "repository");
    this.repository = repository;
  }
  
  public static final SingleResult accessLoadBucketsState(BucketsProvider provider, SortOrder sortOrder)
  {
    return provider.loadBucketsState(sortOrder);
  }
  
  public final SingleResult<ImageEvents.FileChangeEvent> loadBucketsState(SortOrder sortOrder)
  {
    SingleResult buckets = this.repository.getBuckets(sortOrder).map(BucketsStateMapper.INSTANCE);
    // The handler sees the error first. onErrorReturnItem then emits an empty list with both flags
    // true, so the result never fails.
    Function1 errorHandler = ErrorHandlers.createDefaultHandler(false, 1, null);
    Object handler = errorHandler;
    // On error, fall back to an empty bucket list.
    SingleResult result = buckets.doOnError((Consumer)(handler != null ? new FunctionConsumer(errorHandler) : handler)).onErrorReturnItem(new ImageEvents.FileChangeEvent(true, true, KotlinCollections.emptyList()));
    Intrinsics.checkExpressionValueIsNotNull(result, "repository\n        .getB\u2026, buckets = emptyList()))");
    return result;
  }
  
  @Override
  public EventStream<ImageEvents.FileChangeEvent> observeBuckets(SortOrder sortOrder)
  {
    Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
    // Each repository change reloads buckets with the same sort order. switchMapSingle drops an
    // unfinished load when a newer change arrives.
    EventStream stream = this.repository.observeChanges().switchMapSingle(new SourceCombiner<>(this, sortOrder));
    Intrinsics.checkExpressionValueIsNotNull(stream, "repository\n        .getB\u2026(sortOrder = sortOrder) }");
    return stream;
  }
}
