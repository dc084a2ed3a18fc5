package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Starts requests and keeps track of them; also builds the image view target for a resource class.
 */
public class RequestTracker {
    public final Set<ImageRequest<?, ?, ?, ?>> requests = Collections.newSetFromMap(new WeakHashMap<>());

    public void runRequest(ImageRequest<?, ?, ?, ?> request) {
        requests.add(request);
        request.begin();
    }

    /** Clears every request that is still running. */
    public void clearRequests() {
        for (ImageRequest<?, ?, ?, ?> request : requests.toArray(new ImageRequest<?, ?, ?, ?>[0])) {
            request.clear();
        }
        requests.clear();
    }

    @SuppressWarnings("unchecked")
    public <Z> Target<Z> build(ImageView view, Class<Z> clazz) {
        if (Bitmap.class.equals(clazz)) {
            return (Target<Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new DrawableImageTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
