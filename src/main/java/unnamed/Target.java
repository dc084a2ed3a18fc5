/*
 * Receives callbacks for a load: started with a placeholder, then ready with the resource or
 * failed, then cleared. Except for onResourceReady and getSize, every callback and lifecycle hook
 * defaults to doing nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Where a loaded resource goes, told of each step of the load.
 */
public abstract class Target<R> {
    /** Targets that take the resource at its own size ask for this width and height. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /**
     * The plain field behind getRequest and setRequest; it stays null until a request is set.
     */
    public GenericRequest<?, ?, ?, ?> request;

    /** The request loading into this target, or null. */
    public GenericRequest<?, ?, ?, ?> getRequest() {
        return request;
    }

    public void setRequest(GenericRequest<?, ?, ?, ?> request) {
        this.request = request;
    }

    public void onLoadStarted(Drawable placeholder) {
    }

    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }

    public abstract void onResourceReady(R resource, Transition3<? super R> transition);

    public void onLoadCleared(Drawable placeholder) {
    }

    /** Calls cb with the size to load at, at once or when it is known. */
    public abstract void getSize(SizeReadyCallback cb);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
