/*
 * Keeps a RecyclerView's ancestors from taking over its touch gestures. On each down it records
 * the pointer and rounded position and asks the parent not to intercept. On each move that is not
 * already a drag, it re-decides that request from whether travel exceeds touchSlop along a
 * scrollable axis. Up and cancel lift the request. Apart from the early false returns, the result
 * comes from the base listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public final class ScrollTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    public final int touchSlop;

    /**
     * -1 means no pointer is tracked; findPointerIndex then returns a negative index and the move
     * branch releases the parent.
     */
    public int activePointerId = -1;
    public int downX;
    public int downY;

    public ScrollTouchListener(int touchSlop) {
        this.touchSlop = touchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(
            RecyclerView recyclerView,
            MotionEvent event
    ) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            // Without a layout manager the parent's request is left as it was.
            return false;
        }

        boolean canScrollHorizontally = layoutManager.canScrollHorizontally();
        boolean canScrollVertically = layoutManager.canScrollVertically();

        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = event.getPointerId(event.getActionIndex());
                // Adding 0.5 before truncation rounds non-negative coordinates to the nearest
                // pixel: 12.6 becomes 13.
                downX = (int) (event.getX() + .5f);
                downY = (int) (event.getY() + .5f);

                // Prevent any RecyclerView above from intercepting touch events.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                downX = (int) (event.getX() + .5f);
                downY = (int) (event.getY() + .5f);

                // Prevent any RecyclerView above from intercepting touch events.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                 // Release any previous request to block interception
                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = event.findPointerIndex(activePointerId);
                if (activePointerIndex < 0) {
                    // Release any previous request to block interception
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }

                int x = (int) (event.getX(activePointerIndex) + .5f);
                int y = (int) (event.getY(activePointerIndex) + .5f);
                int state = recyclerView.getScrollState();
                // While already dragging, the earlier request stands.
                if (state != RecyclerView.SCROLL_STATE_DRAGGING) {
                    int dx = x - downX;
                    int dy = y - downY;
                    // Example: touchSlop 8 on a vertical list, down at y 100. A move to y 105
                    // gives dy 5, so the parent may intercept again; at y 110 dy is 10 and the
                    // parent is blocked. Travel along an axis the layout manager cannot scroll
                    // never blocks.
                    boolean startScroll = canScrollHorizontally && Math.abs(dx) > touchSlop
                            || canScrollVertically && Math.abs(dy) > touchSlop;

                    // Prevent any RecyclerView above from intercepting touch events unless
                    // we're dragging ourselves.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(startScroll);
                }
                break;
        }

        return super.onInterceptTouchEvent(recyclerView, event);
    }
}
