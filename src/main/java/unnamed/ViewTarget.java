/*
 * Base target bound to one non-null view: the running request lives in the view's tag, and the
 * size comes from the view, either at once or after layout through a one-shot pre-draw listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A target that shows its resource in a view, loading at the view's laid out size.
 */
public abstract class ViewTarget<T extends View, Z> extends Target<Z> {
    public final T view;

    public ViewTarget(T view) {
        if (view == null) throw new NullPointerException("View must not be null!");
        this.view = view;
    }

    public T getView() {
        return view;
    }

    /** The request is kept on the view, so a new target for a reused view finds the old load. */
    @Override
    public GenericRequest<?, ?, ?, ?> getRequest() {
        Object tag = view.getTag();
        // Any other tag reads as no request; setRequest overwrites whatever tag the view held, so
        // the tag is not free for other uses.
        return tag instanceof GenericRequest ? (GenericRequest<?, ?, ?, ?>) tag : null;
    }

    @Override
    public void setRequest(GenericRequest<?, ?, ?, ?> request) {
        view.setTag(request);
    }

    @Override
    public void getSize(final SizeReadyCallback cb) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            cb.onSizeReady(view.getWidth(), view.getHeight());
            return;
        }
        // Not laid out yet: wait for the first draw.
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // Each call made before layout adds its own listener.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    // The observer is fetched again because the one saved earlier may no longer be
                    // alive; removing the listener keeps cb from firing twice.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    cb.onSizeReady(view.getWidth(), view.getHeight());
                }
                // true lets the pending draw go ahead.
                return true;
            }
        });
    }

    @Override
    public String toString() {
        return "Target for: " + view;
    }
}
