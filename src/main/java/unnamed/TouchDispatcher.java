/*
 * Holds at most one listener. setListener replaces it, and dispatch forwards each event, null ones
 * included, or drops it when no listener is set.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Hands the touches that the features pager intercepts to the attached touch source, if any.
 */
public final class TouchDispatcher {
    public ViewPagerTouchSource listener;

    public final void setListener(ViewPagerTouchSource listener) {
        this.listener = listener;
    }

    /** A null event marks the end of a gesture. */
    public final void dispatch(MotionEvent event) {
        if (listener != null) {
            listener.onTouch(event);
        }
    }
}
