/*
 * Tracks the requests of one manager. runRequest starts a request at once or, while paused, queues
 * it. Pausing stops the running requests and queues them, resuming begins everything queued, and
 * clearing ends them all. The tracked set holds requests weakly, while the pending list holds them
 * strongly until a resume or clear. build maps a resource class to an ImageView target.
 */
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
    /**
     * Backed by a WeakHashMap, so a request that nothing else references drops out of the set.
     */
    public final Set<GenericRequest<?, ?, ?, ?>> requests = Collections.newSetFromMap(new WeakHashMap<>());

    public void runRequest(GenericRequest<?, ?, ?, ?> request) {
        requests.add(request);
        if (paused) {
            pendingRequests.add(request);
        } else {
            request.begin();
        }
    }

    public final java.util.List<GenericRequest<?, ?, ?, ?>> pendingRequests = new java.util.ArrayList<>();
    public boolean paused;

    /** Stops the running requests, to start them again on resume. */
    public void pauseRequests() {
        paused = true;
        // Loops over an array copy, so changes to the weak set during the loop do not disturb it.
        for (GenericRequest<?, ?, ?, ?> request : requests.toArray(new GenericRequest<?, ?, ?, ?>[0])) {
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        paused = false;
        for (GenericRequest<?, ?, ?, ?> request : pendingRequests) {
            request.begin();
        }
        // Emptied only after the loop, so every queued request gets begin() first.
        pendingRequests.clear();
    }

    /** Clears every request that is still running. */
    public void clearRequests() {
        for (GenericRequest<?, ?, ?, ?> request : requests.toArray(new GenericRequest<?, ?, ?, ?>[0])) {
            request.clear();
        }
        requests.clear();
        pendingRequests.clear();
    }

    @SuppressWarnings("unchecked")
    public <Z> Target<Z> build(ImageView view, Class<Z> clazz) {
        // Bitmap must match exactly, while the later checks also accept subclasses;
        // AnimatableDrawable is tested before the general Drawable check so an animatable class
        // gets the animated target.
        if (Bitmap.class.equals(clazz)) {
            return (Target<Z>) new BitmapImageViewTarget(view);
        } else if (AnimatableDrawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new AnimatableImageTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (Target<Z>) new DrawableImageTarget(view);
        }
        throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
