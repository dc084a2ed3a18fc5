/*
 * Holds an EditGroupsActivity and a list position so the scroll can be posted and run later; the
 * activity's listView field is read only when it runs.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;

/**
 * Scrolls the groups list so that the given list position is visible.
 */
public class ScrollRunnable implements Runnable {
    public final EditGroupsActivity activity;
    public final int position;

    public ScrollRunnable(EditGroupsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.listView.smoothScrollToPosition(position);
    }
}
