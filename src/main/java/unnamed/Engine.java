/*
 * A load first checks the memory cache on the main thread. On a miss, a pool thread fetches,
 * decodes, optionally transforms and caches, then transcodes. The callback always runs on the main
 * thread, through mainHandler for background results.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs loads: fetch, decode, transform and transcode on a background thread, the result handed to
 * the main thread. Transformed bitmaps are kept in the memory cache under the load's key.
 */
public class Engine {
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    public final DecodeFormat decodeFormat;
    /**
     * At least one thread and at most four: 8 processors give 4, 2 give 2.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(1, Math.min(4, Runtime.getRuntime().availableProcessors())));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Engine(MemoryCache memoryCache, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;
    }

    /** Told the outcome of a load, on the main thread. */
    public interface ResourceCallback<R> {
        void onResourceReady(Resource<R> resource);

        void onException(Exception e);
    }

    /** Starts a load; the returned future cancels it. */
    @SuppressWarnings("unchecked")
    public <T, Z, R> Future<?> load(final String key, final int width, final int height, final DataFetcher<T> fetcher,
            final ResourceDecoder<T, Z> decoder, final Transformer<Z> transformation,
            final ResourceTranscoder<Z, R> transcoder, final Priority priority, final boolean isMemoryCacheable,
            final ResourceCallback<R> cb) {
        // Must run on the main thread, because the cache-hit path calls the callback directly from
        // here.
        ItemUtils.assertMainThread();
        Bitmap cached = isMemoryCacheable ? memoryCache.get(key) : null;
        // A recycled bitmap in the cache can no longer be drawn, so it is treated as a miss.
        if (cached != null && !cached.isRecycled()) {
            Resource<Z> resource = (Resource<Z>) (Resource<?>) new BitmapResource(cached, bitmapPool);
            cb.onResourceReady(transcoder.transcode(resource));
            // A cache hit returns no future, so callers must accept null; the callback has already
            // run.
            return null;
        }
        return executor.submit(() -> {
            Resource<R> result = null;
            Exception failure = null;
            try {
                T data = fetcher.loadData(priority);
                Resource<Z> decoded = data != null ? decoder.decode(data, width, height) : null;
                if (decoded != null) {
                    Resource<Z> transformed = transformation != null
                            ? transformation.transform(decoded, width, height) : decoded;
                    // The transformed bitmap is stored under key alone, so the key must differ for
                    // loads whose size or transformation differ; a later hit skips decode and
                    // transform.
                    if (isMemoryCacheable && transformed.get() instanceof Bitmap) {
                        memoryCache.put(key, (Bitmap) transformed.get());
                    }
                    result = transcoder.transcode(transformed);
                }
            } catch (Exception e) {
                failure = e;
            } finally {
                // Runs whether the load succeeded or threw.
                fetcher.cleanup();
            }
            final Resource<R> ready = result;
            // Missing data or a null decode with no exception still reports a failure, so the
            // callback gets exactly one call.
            final Exception error = ready == null && failure == null
                    ? new Exception("Failed to load resource " + fetcher.getId()) : failure;
            mainHandler.post(() -> {
                if (ready != null) cb.onResourceReady(ready);
                else cb.onException(error);
            });
        });
    }
}
