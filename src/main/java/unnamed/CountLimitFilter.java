/*
 * Predicate that ignores its argument and passes only while the provider's loaded image list holds
 * at most 20 entries.
 */
package unnamed;

public final class CountLimitFilter<T> implements Predicate2 {
    public final MediaListMapper source;

    public final boolean test(Function1<? super ImagesLoadState.LoadState, ImagesLoadState.LoadState> loadState) {
        Intrinsics.checkParameterIsNotNull(loadState, "it");
        // The limit is inclusive, so 20 images pass and 21 fail.
        return ImageListDataSource.getLoadState(this.source.provider).getImages().size() <= 20L;
    }

    @Override
    public boolean test(Object o) {
        // Untyped entry point; any argument that is not a Function1 fails the cast.
        return test((Function1) o);
    }

    public CountLimitFilter(MediaListMapper source) {
        this.source = source;
    }
}
