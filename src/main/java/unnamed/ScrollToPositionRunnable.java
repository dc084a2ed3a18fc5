/*
 * Runnable that scrolls the contacts list just far enough to reveal one position.
 */
package unnamed;

/**
 * Scrolls the list so that the given position becomes visible.
 */
public class ScrollToPositionRunnable implements Runnable {

    public final ContactsActivity listHost;
    public final int position;

    public ScrollToPositionRunnable(ContactsActivity listHost, int position) {
        this.listHost = listHost;
        this.position = position;
    }

    @Override
    public void run() {
        int first = ContactsActivity.getContactsListView(listHost).getFirstVisiblePosition();
        int last = ContactsActivity.getContactsListView(listHost).getLastVisiblePosition();
        // A position at or above the first visible row is moved to the top. One at or past the
        // last visible row is placed near the bottom: with first 10, last 19 and position 25, row
        // 17 is selected. Positions in between are left alone.
        if (first >= position) {
            ContactsActivity.getContactsListView(listHost).setSelection(position);
        } else if (position >= last) {
            ContactsActivity.getContactsListView(listHost).setSelection(position - (last - first) + 1);
        }
    }
}
