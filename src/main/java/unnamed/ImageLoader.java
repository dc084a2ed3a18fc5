/*
 * Central image-loading object, created once per process. The constructor wires the engine, the
 * decoder and transcoder registries, and the model-loader registry, which maps models such as
 * File, Uri, String or byte[] to InputStream or ParcelFileDescriptor data. get builds the
 * singleton lazily through a builder that modules configure and then extend. Static helpers
 * resolve loaders and request managers through that instance, and the memory calls must run on the
 * main thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class ImageLoader {
    public final Engine engine;
    public final ResourceRegistry registry;
    /**
     * Declared volatile so that the double-checked locking in get publishes a fully built instance
     * to other threads.
     */
    public static volatile ImageLoader instance;
    public final MemoryCache memoryCache;
    public final DecodeFormat memorySizeCalculator;
    public final BitmapPool bitmapPool;
    public final FitCenterTransformation diskCache;
    public final DecoderRegistry decoderRegistry;
    public final GifBitmapWrapperTransformation defaultDecoder;
    public final GifBitmapWrapperTransformation resourceDecoder;
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();
    public final RequestTracker requestTracker = new RequestTracker();
    public final ByteArrayPool byteArrayPool;
    /**
     * arrayPool is the pool handed to the engine, the decoders and the transcoders. bitmapPool is
     * only stored and returned by getBitmapPool.
     */
    public final BitmapPool arrayPool;
    public final Handler mainHandler;


    public ImageLoader(BitmapPool bitmapPool, MemoryCache memoryCache, BitmapPool arrayPool, Context context,
            DecodeFormat memorySizeCalculator) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.memoryCache = memoryCache;
        this.memorySizeCalculator = memorySizeCalculator;
        this.registry = new ResourceRegistry(context);
        mainHandler = new Handler(Looper.getMainLooper());
        engine = new Engine(memoryCache, arrayPool, memorySizeCalculator);

        decoderRegistry = new DecoderRegistry();
        // The stream and file-descriptor decoders are built first because the ImageStreamSource
        // decoder combines them, and that decoder is in turn combined with the GIF decoder for
        // ResourceHolder output.
        StreamBitmapDecoder streamDecoder = new StreamBitmapDecoder(arrayPool, memorySizeCalculator);
        decoderRegistry.register(InputStream.class, Bitmap.class, streamDecoder);
        FileDescriptorBitmapDecoder fileDecoder = new FileDescriptorBitmapDecoder(arrayPool, memorySizeCalculator);
        decoderRegistry.register(ParcelFileDescriptor.class, Bitmap.class, fileDecoder);
        ImageStreamFileDecoder streamFileDecoder = new ImageStreamFileDecoder(streamDecoder, fileDecoder);
        decoderRegistry.register(ImageStreamSource.class, Bitmap.class, streamFileDecoder);
        StreamGifDecoder gifDecoder = new StreamGifDecoder(context, arrayPool);
        decoderRegistry.register(InputStream.class, GifDrawable.class, gifDecoder);
        decoderRegistry.register(ImageStreamSource.class, ResourceHolder.class, new ImageDecoderProvider(streamFileDecoder, gifDecoder,
                arrayPool));
        decoderRegistry.register(InputStream.class, File.class, new FileStreamLoader());
        // Each model-loader registration goes through registerModelLoader, which tears down any
        // factory the registry returns for the same pair.
        registerModelLoader(File.class, ParcelFileDescriptor.class, new FileDescriptorLoader.Factory());
        registerModelLoader(File.class, InputStream.class, new FileStreamLoader2.Factory());
        // Both int.class and Integer.class are registered, so resource ids resolve whichever model
        // class the caller passes.
        registerModelLoader(int.class, ParcelFileDescriptor.class, new ResourceFileDescriptorLoader.Factory());
        registerModelLoader(int.class, InputStream.class, new ResourceStreamLoader.Factory());
        registerModelLoader(Integer.class, ParcelFileDescriptor.class, new ResourceFileDescriptorLoader.Factory());
        registerModelLoader(Integer.class, InputStream.class, new ResourceStreamLoader.Factory());
        registerModelLoader(String.class, ParcelFileDescriptor.class, new UriFileDescriptorLoader.UriStringFactory());
        registerModelLoader(String.class, InputStream.class, new StringStreamLoader.Factory());
        registerModelLoader(Uri.class, ParcelFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory());
        registerModelLoader(Uri.class, InputStream.class, new UriStreamLoader.Factory());
        registerModelLoader(URL.class, InputStream.class, new UrlStreamLoader.Factory());
        registerModelLoader(GlideUrl.class, InputStream.class, new GlideUrlStreamLoader.Factory());
        registerModelLoader(byte[].class, InputStream.class, new ByteArrayLoader.ByteArrayLoaderFactory());
        // Bitmaps transcode to ItemModel, and ResourceHolder transcodes to AnimatableDrawable
        // through a wrapper around its own bitmap transcoder.
        transcoderRegistry.register(Bitmap.class, ItemModel.class, new BitmapDrawableTranscoder(context.getResources(),
                arrayPool));
        transcoderRegistry.register(ResourceHolder.class, AnimatableDrawable.class, new GifBitmapWrapperTranscoder(
                new BitmapDrawableTranscoder(context.getResources(), arrayPool)));

        // byteArrayPool is assigned inside this expression, so the field is set before
        // defaultDecoder receives it.
        defaultDecoder = new GifBitmapWrapperTransformation(arrayPool, (byteArrayPool = new ByteArrayPool(arrayPool)));

        // diskCache must exist before resourceDecoder, which takes it as its second argument.
        diskCache = new FitCenterTransformation(arrayPool);
        resourceDecoder = new GifBitmapWrapperTransformation(arrayPool, diskCache);
    }

    /**
     * Double-checked lazy initialisation. Module options reach the builder before build, and
     * components are registered only afterwards because each module receives the built instance.
     * Only the application context is passed on.
     */
    public static ImageLoader get(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext();
                    List<ImageModule> modules = (new ModuleParser(appContext)).parse();
                    ImageLoaderBuilder builder = new ImageLoaderBuilder(appContext);
                    for (ImageModule module : modules) {
                        module.applyOptions(appContext, builder);
                    }

                    instance = builder.build();
                    for (ImageModule module : modules) {
                        module.registerComponents(appContext, instance);
                    }
                }
            }
        }

        return instance;
    }

    public BitmapPool getArrayPool() {
        return arrayPool;
    }

    /**
     * Must run on the main thread. A target without a request is left alone; otherwise the request
     * is cleared and then detached from the target.
     */
    public static void clear(Target<?> target) {
        ItemUtils.assertMainThread();
        GenericRequest<?, ?, ?, ?> request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }

    /**
     * Both this and with resolve the request manager through the retriever singleton.
     */
    public static RequestManager getRetriever(Context context) {
        return RequestManagerRetriever.get().get(context);
    }

    public static RequestManager with(Context context) {
        return getRetriever(context);
    }

    /**
     * Clears both the memory cache and the array pool. trimMemory passes the same level to both.
     */
    public void clearMemory() {
        ItemUtils.assertMainThread();
        memoryCache.clearMemory();
        arrayPool.clearPool();
    }

    public void trimMemory(int level) {
        ItemUtils.assertMainThread();
        memoryCache.trimMemory(level);
        arrayPool.trimMemory(level);
    }

    public ByteArrayPool getByteArrayPool() {
        return byteArrayPool;
    }

    public <T, Z> DataLoadProvider<T, Z> getDecoderFor(Class<T> dataClass, Class<Z> resourceClass) {
        return decoderRegistry.getDecoders(dataClass, resourceClass);
    }

    public FitCenterTransformation getDiskCache() {
        return diskCache;
    }

    public DecodeFormat getMemoryCalculator() {
        return memorySizeCalculator;
    }

    public GifBitmapWrapperTransformation getDefaultDecoder() {
        return defaultDecoder;
    }

    public GifBitmapWrapperTransformation getResourceDecoder() {
        return resourceDecoder;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    /**
     * Adds the factory for a model and data pair. If the registry returns a factory that was
     * registered before, that factory's teardown runs.
     */
    public <T, Y> void registerModelLoader(Class<T> dataClass, Class<Y> resourceClass, ModelLoaderFactory<T, Y>
            factory) {
        ModelLoaderFactory previous = registry.registerDecoder(dataClass, resourceClass, factory);
        if (previous != null) {
            previous.teardown();
        }

    }

    public final ResourceRegistry getRegistry() {
        return registry;
    }

    public <Z, R> ResourceTranscoder<Z, R> getTranscoderFor(Class<Z> resourceClass, Class<R> transcodeClass) {
        return transcoderRegistry.getTranscoder(resourceClass, transcodeClass);
    }

    public <R> Target<R> buildTarget(ImageView imageView, Class<R> resourceClass) {
        return requestTracker.build(imageView, resourceClass);
    }

    public static <T> ModelLoader<T, InputStream> getInputStreamLoader(Class<T> modelClass, Context
            context) {
        return getModelLoader(modelClass, InputStream.class, context);
    }

    public static <T> ModelLoader<T, ParcelFileDescriptor> getFileDescriptorLoader(Class<T> modelClass, Context
            context) {
        return getModelLoader(modelClass, ParcelFileDescriptor.class, context);
    }

    /**
     * A null model class logs at debug level when that tag is loggable and returns null instead of
     * a loader. Otherwise the lookup goes through get, which builds the singleton on first use.
     */
    public static <T, Y> ModelLoader<T, Y> getModelLoader(Class<T> modelClass, Class<Y> resourceClass,
            Context context) {
        if (modelClass == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }

            return null;
        } else {
            return get(context).getRegistry().getTranscoder(modelClass, resourceClass);
        }
    }

    /**
     * Marked for API 11 because it takes the platform Fragment class.
     */
    @TargetApi(11)
    public static RequestManager getRetrieverFor(Fragment fragment) {
        return RequestManagerRetriever.get().get(fragment);
    }
}
