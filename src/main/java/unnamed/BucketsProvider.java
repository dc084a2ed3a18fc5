/*
 * Supplies folder (bucket) lists as FileChangeEvents. observeBuckets reloads the folders from the
 * repository on each change signal, and loadBucketsState maps them through BucketListMapper. A
 * failed load is logged and replaced by an event with an empty list, so the Single succeeds and
 * the outer stream does not end in an error.
 */
package unnamed;

public final class BucketsProvider
  implements ImageEvents
{
  public final MediaRepository repository;
  
  public BucketsProvider(MediaRepository repository)
  {
    Intrinsics.checkParameterIsNotNull(repository, "repository");
    this.repository = repository;
  }
  
  /**
   * Static accessor that just calls loadBucketsState on the given provider.
   */
  public static final Single accessLoadBucketsState(BucketsProvider provider, SortOrder sortOrder)
  {
    return provider.loadBucketsState(sortOrder);
  }
  
  public final Single<ImageEvents.FileChangeEvent> loadBucketsState(SortOrder sortOrder)
  {
    Single buckets = this.repository.loadFolders(sortOrder).map(BucketListMapper.INSTANCE);
    Function1 errorHandler = ThrowableFactory.createTrace$default(false, 1, null);
    Object handler = errorHandler;
    // On error, fall back to an empty bucket list.
    Single result = buckets.doOnError((Consumer)(handler != null ? new FunctionConsumer(errorHandler) : handler)).onErrorReturnItem(new ImageEvents.FileChangeEvent(true, true, Collections2.emptyList()));
    Intrinsics.checkExpressionValueIsNotNull(result, "repository\n        .getB\u2026, buckets = emptyList()))");
    return result;
  }
  
  @Override
  public Observable<ImageEvents.FileChangeEvent> observeBuckets(SortOrder sortOrder)
  {
    Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
    // switchMapSingle drops a load that is still running when a newer change arrives, so only the
    // latest load is emitted.
    Observable stream = this.repository.observeChanges().switchMapSingle(new SourceCombiner<>(this, sortOrder));
    Intrinsics.checkExpressionValueIsNotNull(stream, "repository\n        .getB\u2026(sortOrder = sortOrder) }");
    return stream;
  }
}
