/*
 * Ignores its input and, for every item, returns the loader's bucket-state Single for the fixed
 * sort order given at construction.
 */
package unnamed;

public final class SourceCombiner<T, R> implements ThrowingFunction<T, SingleSource<? extends R>> {

    public final BucketsProvider loader;
    public final SortOrder params;

    public SourceCombiner(BucketsProvider loader, SortOrder params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public final Single<ImageEvents.FileChangeEvent> apply(Object it) {
        return BucketsProvider.accessLoadBucketsState(loader, params);
    }
}
