/*
 * Collects the settings for one image load through fluent setters that return this. into then
 * builds a GenericRequest from them, attaches it to the target and hands it to the request
 * tracker. Any request the target already held is cleared and removed from the tracker first, so
 * the target is left with only the newest request. The copy constructor carries the settings over
 * to another load provider and output class, and clone makes a shallow copy that can be reused for
 * other models.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Builds the load of a model: how it is decoded, transformed and shown, then starts it into a
 * target.
 */
public class GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> implements Cloneable {
    public final Context context;
    public final Class<ModelType> modelClass;
    public final ImageLoader glide;
    public final Class<TranscodeType> transcodeClass;
    public final RequestTracker requestTracker;
    public final Lifecycle lifecycle;
    public LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider;
    public ModelType model;
    /**
     * Tracks whether load was called at all, so that a null model still counts as set.
     */
    public boolean isModelSet;
    public int placeholderId;
    public ResourceDecoder<DataType, ResourceType> decoder;
    public ResourceDecoder<File, ResourceType> cacheDecoder;
    public Transformer<ResourceType>[] transformations;
    /**
     * Both stay -1 until override stores checked values. GenericRequest uses them only if
     * ItemUtils.isValidDimensions accepts them; otherwise it asks the target for its size.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public boolean skipMemoryCache;
    public Priority priority = Priority.NORMAL;
    public xda diskCacheStrategy = xda.RESULT;

    public GenericRequestBuilder(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider, ImageLoader glide,
            RequestTracker requestTracker, Lifecycle lifecycle, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.modelClass = modelClass;
        this.loadProvider = loadProvider;
        this.glide = glide;
        this.requestTracker = requestTracker;
        this.lifecycle = lifecycle;
        this.transcodeClass = transcodeClass;
    }

    /** A builder of drawables. */
    @SuppressWarnings("unchecked")
    public GenericRequestBuilder(Context context, Class<ModelType> modelClass,
            LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider, ImageLoader glide,
            RequestTracker requestTracker, Lifecycle lifecycle) {
        // The transcode class is fixed to AnimatableDrawable, and the double cast through Class<?>
        // lets it stand for TranscodeType.
        this(context, modelClass, loadProvider, glide, requestTracker, lifecycle,
                (Class<TranscodeType>) (Class<?>) AnimatableDrawable.class);
    }

    /** A builder of another load provider and class, with the settings of other. */
    public GenericRequestBuilder(LoadProvider<ModelType, DataType, ResourceType, TranscodeType> loadProvider,
            Class<TranscodeType> transcodeClass, GenericRequestBuilder<ModelType, ?, ?, ?> other) {
        // Copies the model, placeholder, size, memory-cache, priority and disk-cache settings. The
        // decoder, cacheDecoder and transformations are not copied, because their types depend on
        // the other builder's data and resource types.
        this(other.context, other.modelClass, loadProvider, other.glide, other.requestTracker, other.lifecycle,
                transcodeClass);
        this.model = other.model;
        this.isModelSet = other.isModelSet;
        this.placeholderId = other.placeholderId;
        this.overrideWidth = other.overrideWidth;
        this.overrideHeight = other.overrideHeight;
        this.skipMemoryCache = other.skipMemoryCache;
        this.priority = other.priority;
        this.diskCacheStrategy = other.diskCacheStrategy;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> load(ModelType model) {
        this.model = model;
        // Because of the flag, a null model passes into's check; the request then fails at begin
        // and shows the placeholder.
        this.isModelSet = true;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> decoder(
            ResourceDecoder<DataType, ResourceType> decoder) {
        this.decoder = decoder;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> cacheDecoder(
            ResourceDecoder<File, ResourceType> cacheDecoder) {
        this.cacheDecoder = cacheDecoder;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    /** Applies the transformations in order. */
    @SuppressWarnings("unchecked")
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> transform(
            Transformer<ResourceType>... transformations) {
        // Stores the array itself and replaces any earlier one; combinedTransformation reads it
        // when into is called.
        this.transformations = transformations;
        return this;
    }

    /** Shows the drawable resourceId while loading and when the load fails. */
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> a(int resourceId) {
        // a and placeholder set the same field, and GenericRequest treats values of 0 or less as
        // no placeholder.
        this.placeholderId = resourceId;
        return this;
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> placeholder(int resourceId) {
        return a(resourceId);
    }

    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> override(int width, int height) {
        // Values that ItemUtils.isValidDimensions rejects are refused, so the stored overrides are
        // either the initial -1 or valid.
        if (!ItemUtils.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Width and height must be Target#SIZE_ORIGINAL or > 0");
        }
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /** Sets the priority. */
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> do__4(Priority priority) {
        this.priority = priority;
        return this;
    }

    /** Sets the disk cache strategy. */
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> do__7(xda strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType> clone() {
        // Object.clone makes a shallow copy, so the transformations array and every collaborator
        // are shared with the clone.
        try {
            return (GenericRequestBuilder<ModelType, DataType, ResourceType, TranscodeType>) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; the checked exception is
            // rethrown only to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }

    /** Loads into the view, replacing any load the view had. */
    public Target<TranscodeType> into(ImageView view) {
        ItemUtils.assertMainThread();
        // Main thread first, then a non-null view; the target overload repeats the main-thread
        // check.
        if (view == null) throw new IllegalArgumentException("You must pass in a non null View");
        // The ImageLoader builds a target for the view and the transcode class, and the target
        // overload does the rest.
        return into(glide.buildTarget(view, transcodeClass));
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        ItemUtils.assertMainThread();
        // The model check runs before anything on the target changes, so a failed call leaves the
        // old request running.
        if (!isModelSet) throw new IllegalArgumentException("You must first set a model (try #load())");
        // The old request is cleared, which shows the placeholder again, and is dropped from the
        // tracker's list before the new one is made.
        GenericRequest<?, ?, ?, ?> previous = target.getRequest();
        if (previous != null) {
            previous.clear();
            requestTracker.requests.remove(previous);
        }
        // The request captures the current field values, so later setter calls on this builder do
        // not change a load that has already started.
        GenericRequest<ModelType, DataType, ResourceType, TranscodeType> request = new GenericRequest<>(context,
                glide.engine, model, loadProvider, decoder, combinedTransformation(), target, placeholderId,
                overrideWidth, overrideHeight, priority, skipMemoryCache);
        target.setRequest(request);
        requestTracker.runRequest(request);
        return target;
    }

    /**
     * With no transformations the result is null and GenericRequest puts an empty id in its key.
     * With one, it is returned as is; with more, a wrapper applies them in order.
     */
    public Transformer<ResourceType> combinedTransformation() {
        final Transformer<ResourceType>[] all = transformations;
        if (all == null || all.length == 0) return null;
        if (all.length == 1) return all[0];
        return new Transformer<ResourceType>() {
            @Override
            public String getId() {
                StringBuilder sb = new StringBuilder();
                // Ids are joined with no separator, so transformations with ids a and b give ab,
                // and the order changes the key.
                for (Transformer<ResourceType> t : all) sb.append(t.getId());
                return sb.toString();
            }

            @Override
            public Resource<ResourceType> transform(Resource<ResourceType> resource, int outWidth, int outHeight) {
                Resource<ResourceType> current = resource;
                // Each transformation receives the previous one's output and the same target width
                // and height.
                for (Transformer<ResourceType> t : all) current = t.transform(current, outWidth, outHeight);
                return current;
            }
        };
    }
}
