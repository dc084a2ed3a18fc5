/*
 * Builds image requests for a model that can be loaded as an InputStream, as a
 * ParcelFileDescriptor, or both. The constructor combines the two loaders with a decoder and a
 * transcoder from the image loader into one load provider for the parent builder. asBitmap
 * switches to a bitmap request builder that shares the same loaders, and the stored options
 * applier is applied to that builder.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamFileDescriptorLoader<ModelType> extends GenericRequestBuilder<ModelType, ImageStreamSource, ResourceHolder, AnimatableDrawable> implements LoadOptions {

    public final ModelLoader<ModelType, InputStream> streamLoader;
    public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    public final RequestManager.OptionsApplier requestFactory;

    public StreamFileDescriptorLoader(Class<ModelType> dataClass, ModelLoader<ModelType, InputStream> streamModelLoader, ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorModelLoader, Context context, ImageLoader imageLoader, RequestTracker requestTracker, Lifecycle lifecycle, RequestManager.OptionsApplier factory) {

        // No transcoder is passed here, so buildLoadProvider asks the image loader for the one
        // that maps ResourceHolder to AnimatableDrawable.
        super(context, dataClass, buildLoadProvider(imageLoader, streamModelLoader, fileDescriptorModelLoader, ResourceHolder.class, AnimatableDrawable.class, null), imageLoader, requestTracker, lifecycle);

        this.streamLoader = streamModelLoader;
        this.fileDescriptorLoader = fileDescriptorModelLoader;
        this.requestFactory = factory;


    }

    public static <A, Z, R> LoadProvider<A, ImageStreamSource, Z, R> buildLoadProvider(ImageLoader imageLoader, ModelLoader<A, InputStream> streamLoader, ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader, Class<Z> dataClass, Class<R> resourceClass, ResourceTranscoder<Z, R> transcoder) {

        // With no loader at all there is nothing to load from, and null is given to the parent.
        if (streamLoader == null && fileDescriptorLoader == null) {

            return null;

        }

        // An explicit transcoder is used first; otherwise one is looked up by data and resource
        // class.
        ResourceTranscoder resolvedTranscoder = transcoder == null ? imageLoader.getTranscoderFor(dataClass, resourceClass) : transcoder;

        // The decoder reads the combined stream/descriptor source into the data class.
        DataLoadProvider gifDataDecoders = imageLoader.getDecoderFor(ImageStreamSource.class, dataClass);

        // Both loaders are wrapped together, so either one may be null.
        ImageVideoModelLoader dataLoadProviderModelLoader = new ImageVideoModelLoader(streamLoader, fileDescriptorLoader);

        return new FixedLoadProvider<>(dataLoadProviderModelLoader, resolvedTranscoder, gifDataDecoders);


    }

    public BitmapRequestBuilder2<ModelType> asBitmap() {
        return createBuilder();
    }

    public BitmapRequestBuilder2<ModelType> createBuilder () {

        StreamFileDescriptorLoader<ModelType> streamFileDescriptorLoader = this;

        RequestManager.OptionsApplier owner = streamFileDescriptorLoader.requestFactory;

        // The new builder takes this builder and the same two loaders.
        BitmapRequestBuilder2<ModelType> builder = new BitmapRequestBuilder2<>(streamFileDescriptorLoader, streamFileDescriptorLoader.streamLoader, streamFileDescriptorLoader.fileDescriptorLoader, owner);

        // The options are applied before returning, so the caller receives a configured builder.
        owner.apply(builder);

        return builder;


    }
    
}
