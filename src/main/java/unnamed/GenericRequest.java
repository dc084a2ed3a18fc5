/*
 * Runs one image load from start to display. begin checks the model and gets a size, either from
 * the override or from the target through onSizeReady. It then builds a cache key and hands the
 * work to the engine, which calls back onResourceReady or onException. The running flag gates
 * every callback, so results that arrive after pause or clear are dropped. complete records that a
 * result or error has reached the target, and the placeholder drawable is shown while loading, on
 * failure and on clear.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Future;

/**
 * One load of a model into a target: waits for the target's size, then runs on the engine and
 * hands the result, or the error drawable, to the target.
 */
public class GenericRequest<A, T, Z, R> implements SizeReadyCallback, Engine.ResourceCallback<R> {
    public final Context context;
    public final Engine engine;
    public final A model;
    public final LoadProvider<A, T, Z, R> loadProvider;
    public final ResourceDecoder<T, Z> decoder;
    public final Transformer<Z> transformation;
    public final Target<R> target;
    public final int placeholderId;
    public final int overrideWidth;
    public final int overrideHeight;
    public final Priority priority;
    public final boolean skipMemoryCache;
    public Future<?> loadStatus;
    /**
     * Set by begin and cleared by pause and clear; every callback returns early while it is false.
     */
    public boolean running;
    /**
     * Set once onResourceReady or onException has delivered to the target, and reset by begin.
     */
    public boolean complete;

    public GenericRequest(Context context, Engine engine, A model, LoadProvider<A, T, Z, R> loadProvider,
            ResourceDecoder<T, Z> decoder, Transformer<Z> transformation, Target<R> target, int placeholderId,
            int overrideWidth, int overrideHeight, Priority priority, boolean skipMemoryCache) {
        this.context = context;
        this.engine = engine;
        this.model = model;
        this.loadProvider = loadProvider;
        // An explicit decoder wins, otherwise the load provider's decoder is used; the field is
        // null only when both are missing.
        this.decoder = decoder != null ? decoder : loadProvider != null ? loadProvider.getDecoder() : null;
        this.transformation = transformation;
        this.target = target;
        this.placeholderId = placeholderId;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.priority = priority;
        this.skipMemoryCache = skipMemoryCache;
    }

    public void begin() {
        running = true;
        complete = false;
        if (model == null || loadProvider == null) {
            // A missing model or provider fails at once with a null exception, so nothing is
            // logged but the target still gets the failure placeholder.
            onException(null);
            return;
        }
        // Valid override dimensions skip asking the target. Otherwise the target calls onSizeReady
        // once it knows its size, which may happen before getSize returns.
        if (ItemUtils.isValidDimensions(overrideWidth, overrideHeight)) {
            onSizeReady(overrideWidth, overrideHeight);
        } else {
            target.getSize(this);
        }
        // The placeholder is shown only if nothing finished synchronously above, so an immediate
        // result or error is not overwritten by onLoadStarted.
        if (running && !complete) {
            target.onLoadStarted(getPlaceholder());
        }
    }

    @Override
    public void onSizeReady(int width, int height) {
        // A size that arrives after pause or clear starts nothing.
        if (!running) return;
        DataFetcher<T> fetcher = loadProvider.getFetcher().getResourceFetcher(model, width, height);
        if (fetcher == null) {
            onException(new Exception("Failed to load model: '" + model + "'"));
            return;
        }
        // The key joins the fetcher id, the size, the transformation id and the decoder id with
        // '#'. For example, fetcher id f1 at 200 by 100 with no transformation and decoder d gives
        // f1#200x100##d, so requests that differ in any part get different keys.
        String key = fetcher.getId() + '#' + width + 'x' + height + '#'
                + (transformation != null ? transformation.getId() : "") + '#' + decoder.getId();
        // The memory cache is used unless skipMemoryCache is set; the Future the engine returns is
        // kept so pause and clear can cancel it.
        loadStatus = engine.load(key, width, height, fetcher, decoder, transformation, loadProvider.getTranscoder(),
                priority, !skipMemoryCache, this);
    }

    @Override
    public void onResourceReady(Resource<R> resource) {
        // A late result after pause or clear is dropped and the target is left as it is.
        if (!running) return;
        complete = true;
        target.onResourceReady(resource.get(), null);
    }

    @Override
    public void onException(Exception e) {
        if (!running) return;
        complete = true;
        // A null exception, from a missing model or provider, is passed on to the target without a
        // log entry.
        if (e != null) android.util.Log.w("GenericRequest", "Load failed for " + model, e);
        target.onLoadFailed(e, getPlaceholder());
    }

    public Drawable getPlaceholder() {
        // A placeholderId of 0 or less means no placeholder, so the target gets null.
        return placeholderId > 0 ? context.getResources().getDrawable(placeholderId, context.getTheme()) : null;
    }

    /** Stops the load, keeping what the target shows, so begin can run it again. */
    public void pause() {
        running = false;
        if (loadStatus != null) {
            // cancel(false) does not interrupt work already running; clearing loadStatus makes a
            // second pause or clear skip the cancel.
            loadStatus.cancel(false);
            loadStatus = null;
        }
    }

    /** Stops the load and clears the target back to the placeholder. */
    public void clear() {
        // The main-thread check runs before the target is touched.
        ItemUtils.assertMainThread();
        running = false;
        if (loadStatus != null) {
            loadStatus.cancel(false);
            loadStatus = null;
        }
        target.onLoadCleared(getPlaceholder());
    }

    public boolean isRunning() {
        // True from begin until a result or error arrives, and false after pause or clear.
        return running && !complete;
    }
}
