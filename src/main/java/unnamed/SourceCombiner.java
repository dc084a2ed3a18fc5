package unnamed;

public final class SourceCombiner<T, R> implements ThrowingFunction<T, Source<? extends R>> {

    public final ImageLoader loader;
    public final SortOrder params;

    public SourceCombiner(ImageLoader loader, SortOrder params) {
        this.loader = loader;
        this.params = params;
    }

    @Override
    public final Single<ImageEvents.FileChangeEvent> apply(Object it) {
        return ImageLoader.observeChanges(loader, params);
    }
}
