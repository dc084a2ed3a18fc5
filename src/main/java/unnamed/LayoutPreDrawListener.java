/*
 * One-shot pre-draw callback: on the first pre-draw it unregisters itself and passes its stored
 * listener and target to the owner's handle method.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LayoutHandler owner;
    public final ViewTreeObserver observer;
    public final LayoutListener listener;
    public final LayoutTarget target;

    public LayoutPreDrawListener(LayoutHandler owner, ViewTreeObserver viewTreeObserver, LayoutListener listener, LayoutTarget target) {
        this.owner = owner;
        this.observer = viewTreeObserver;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public boolean onPreDraw() {
        // Removing a listener from a dead ViewTreeObserver throws, so liveness is checked first,
        // and the owner's handler runs either way.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        }
        this.owner.handle(this.listener, this.target);
        // Returning true lets the current draw proceed.
        return true;
    }
}
