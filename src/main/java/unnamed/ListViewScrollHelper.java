/*
 * Scroll helper for a ListView that only reports vertical scrolling and scrolls by passing the y
 * offset to ScrollHelper.scrollBy, ignoring x.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends AbsListScrollHelper {

    public final ListView listView;

    public ListViewScrollHelper(ListView list) {
        super(list);
        this.listView = list;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final ListView list = listView;
        final int itemCount = list.getCount();
        if (itemCount == 0) return false;

        final int childCount = list.getChildCount();
        final int firstPosition = list.getFirstVisiblePosition();
        // One past the last visible adapter position: with first visible 10 and 5 children this is
        // 15, so a list of 20 items still has rows below.
        final int lastPosition = firstPosition + childCount;
        if (direction > 0) {
            // Content remains below if more items follow the visible ones or the last child
            // extends past the list's bottom edge.
            if (lastPosition < itemCount || list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
                return true;
            }
        } else if (direction < 0) {
            // Content remains above if the first visible item is not position 0 or the first child
            // is partly scrolled above the top.
            if (firstPosition > 0 || (childCount > 0 && list.getChildAt(0).getTop() < 0)) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public void scrollListBy(int x, int y) {
        ScrollHelper.scrollBy(listView, y);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
