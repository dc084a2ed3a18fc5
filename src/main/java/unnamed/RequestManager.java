/*
 * Ties image loads to a lifecycle. The constructor registers the manager with the lifecycle, and
 * the start, stop and destroy calls resume, pause and clear every request in the manager's
 * RequestTracker. load(model) takes the model's class, looks up the stream and file descriptor
 * loaders for it, and hands them to a new StreamFileDescriptorLoader along with the tracker and
 * the lifecycle. The model is then set on that builder.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Starts loads: load(model) gives the request builder of the model, with the stream and file
 * descriptor loaders registered for its class. The loads follow the lifecycle of the manager's
 * screen.
 */
public class RequestManager {
    public final Context context;
    public final ImageLoader glide;
    public final RequestTracker requestTracker = new RequestTracker();
    public final Lifecycle lifecycle;
    public final OptionsApplier optionsApplier = new OptionsApplier();

    /** A manager whose requests pause while the lifecycle is stopped and end when it is destroyed. */
    public RequestManager(Context context, Lifecycle lifecycle) {
        // Only the application context is kept, so the manager does not hold on to an activity
        // passed in; the image loader is still looked up with the context as given.
        this.context = context.getApplicationContext();
        this.glide = ImageLoader.get(context);
        this.lifecycle = lifecycle;
        lifecycle.addListener(this);
    }

    public void onStart() {
        requestTracker.resumeRequests();
    }

    public void onStop() {
        requestTracker.pauseRequests();
    }

    public void onDestroy() {
        requestTracker.clearRequests();
    }

    /** Applies the manager's default options to each builder it makes; there are none by default. */
    public static final class OptionsApplier {
        public <A extends GenericRequestBuilder<?, ?, ?, ?>> A apply(A builder) {
            return builder;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> StreamFileDescriptorLoader<T> load(T model) {
        // A null model gives a null class, which loadGeneric lets through without the unknown-type
        // check.
        Class<T> modelClass = model != null ? (Class<T>) model.getClass() : null;
        StreamFileDescriptorLoader<T> builder = loadGeneric(modelClass);
        builder.load(model);
        return builder;
    }

    public <T> StreamFileDescriptorLoader<T> loadGeneric(Class<T> modelClass) {
        ModelLoader<T, InputStream> streamModelLoader = ImageLoader.getInputStreamLoader(modelClass, context);
        ModelLoader<T, ParcelFileDescriptor> fileDescriptorModelLoader = ImageLoader.getFileDescriptorLoader(modelClass, context);
        // One of the two loaders is enough; only a non-null class with neither loader registered
        // is refused.
        if (modelClass != null && streamModelLoader == null && fileDescriptorModelLoader == null) {
            throw new IllegalArgumentException("Unknown type " + modelClass + ". You must provide a Model of a type for"
                    + " which there is a registered ModelLoader, if you are using a custom model, you must first call"
                    + " Glide#register with a ModelLoaderFactory for your custom model class");
        }
        return optionsApplier.apply(new StreamFileDescriptorLoader<>(modelClass, streamModelLoader,
                fileDescriptorModelLoader, context, glide, requestTracker, lifecycle, optionsApplier));
    }

    public void onLowMemory() {
        glide.clearMemory();
    }
}
