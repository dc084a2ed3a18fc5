/*
 * add registers a pre-draw listener that removes itself on its first call and then runs the task,
 * so each add runs its task exactly once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, just before the view is next drawn.
 */
public final class OneShotPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final Runnable runnable;

    private OneShotPreDraw(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
    }

    /**
     * Each call registers a new listener: calling add twice runs the task twice.
     */
    public static void add(View view, Runnable runnable) {
        view.getViewTreeObserver().addOnPreDrawListener(new OneShotPreDraw(view, runnable));
    }

    @Override
    public boolean onPreDraw() {
        // The view's current observer: the one it was added to may have been replaced since.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        runnable.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
