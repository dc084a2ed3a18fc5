/*
 * Sets up a bitmap request that can load a model from a stream loader, a file-descriptor loader,
 * or both. The static builder joins the two loaders into one ImageVideoModelLoader, takes a
 * transcoder and a decoder from the image loader, and wraps all three in a FixedLoadProvider. The
 * constructor passes that provider to its parent with Bitmap as the result class.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class BitmapRequestBuilder2<ModelType> extends BitmapRequestBuilder<ModelType, Bitmap> {
    public final ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    public final ImageLoader glide;
    public final RequestManager.OptionsApplier loaderFactory;
    public final ModelLoader<ModelType, InputStream> streamLoader;

    public BitmapRequestBuilder2(GenericRequestBuilder<ModelType, ?, ?, ?> requestManager, ModelLoader<ModelType, InputStream> streamLoader, ModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader, RequestManager.OptionsApplier loaderFactory) {
        // The provider must be built inside the super call, before any field is set; a null
        // transcoder is passed, so a Bitmap-to-Bitmap transcoder is looked up.
        super(buildBitmapRequest(requestManager.glide, streamLoader, fileDescriptorLoader, Bitmap.class, null), Bitmap.class, requestManager);
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.glide = requestManager.glide;
        this.loaderFactory = loaderFactory;
    }

    public static <A, R> FixedLoadProvider<A, ImageStreamSource, Bitmap, R> buildBitmapRequest(ImageLoader imageLoader, ModelLoader<A, InputStream> modelLoader, ModelLoader<A, ParcelFileDescriptor> modelLoader2, Class<R> cls, ResourceTranscoder<Bitmap, R> transcoder) {
        // With neither loader present there is nothing to load from, so null is returned instead
        // of a provider.
        if (modelLoader == null && modelLoader2 == null) {
            return null;
        }
        // A transcoder supplied by the caller takes priority; otherwise one converting Bitmap to
        // cls is looked up.
        ResourceTranscoder resolvedTranscoder = transcoder == null ? imageLoader.getTranscoderFor(Bitmap.class, cls) : transcoder;
        DataLoadProvider resourceDecoder = imageLoader.getDecoderFor(ImageStreamSource.class, Bitmap.class);
        ImageVideoModelLoader imageVideoLoader = new ImageVideoModelLoader<>(modelLoader, modelLoader2);
        return new FixedLoadProvider<>(imageVideoLoader, resolvedTranscoder, resourceDecoder);
    }
}
