/*
 * Turns a date-added value into a stream of entry pairs: it queries the media store on the
 * background scheduler, flattens the returned collection into single items, maps each through an
 * inner stream, and converts each result into a pair.
 */
package unnamed;

public final class MediaListMapper<T, R> implements MapFunction {
    public final MediaLoader loader;

    @Override
    public Object apply(Object o) {
        // Bridge for the untyped interface; any argument that is not a DateAddedMillis fails with
        // ClassCastException.
        return apply((DateAddedMillis) o);
    }

    public final ReactiveStream<ItemPair<MediaItems.Entry, MediaItems.Entry>> apply(DateAddedMillis dateAddedInMillis) {
        Intrinsics.checkParameterIsNotNull(dateAddedInMillis, "dateAddedInMillis");
        ReactiveStream loaded = MediaLoader.accessMediaStoreRepository(loader).queryMedia(dateAddedInMillis, false).subscribeOn(MediaLoader.accessSchedulers(loader).background()).flattenIterable(FunctionUtils.identity());
        Intrinsics.checkExpressionValueIsNotNull(loaded, "mediaStoreRepository\n   \u2026ble(Functions.identity())");
        int maxConcurrency = MediaLoader.accessMaxConcurrency(loader);
        // The loader's maxConcurrency and a value of 1 are passed to concatMapEager to bound how
        // the per-item inner streams run.
        ReactiveStream eager = loaded.concatMapEager(new MediaPageMapper<>(this), maxConcurrency, 1);
        Intrinsics.checkExpressionValueIsNotNull(eager, "concatMapEager({ t -> ma\u2026e() }, maxConcurrency, 1)");
        return eager.map(new EntryPairMapper<>(this));
    }

    public MediaListMapper(MediaLoader loader) {
        this.loader = loader;
    }
}
