/*
 * Turns the owner's refresh layout on only while the contacts list sits at its very top and sync
 * is enabled, and turns it off once the list scrolls away.
 */
package unnamed;

import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {

  public final ContactsActivity owner;

  public ListScrollListener(final ContactsActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onScroll(final AbsListView view, final int firstVisibleItem,
      final int visibleItemCount, final int totalItemCount) {

    // Top offset of the first visible row. A missing or empty list counts as 0, so it is treated
    // as being at the top.
    final int currentPosition = ContactsActivity.getContactsListView(owner) == null
        || ContactsActivity.getContactsListView(owner).getChildCount() == 0
        ? 0
        : ContactsActivity.getContactsListView(owner).getChildAt(0).getTop();
    final boolean enable = currentPosition >= 0 && firstVisibleItem == 0;

    if (enable) {
      // Enabling also requires sync to be on, but disabling below ignores sync. The isEnabled
      // checks avoid repeating a call that would change nothing.
      if (!ContactsActivity.getRefreshLayout(owner).isEnabled() && owner.syncSettings.isSyncEnabled()) {
        ContactsActivity.getRefreshLayout(owner).setEnabled(true);
      }
    } else if (ContactsActivity.getRefreshLayout(owner).isEnabled()) {
      ContactsActivity.getRefreshLayout(owner).setEnabled(false);
    }
  }

  @Override
  public void onScrollStateChanged(final AbsListView view, final int scrollState) {
  }
}
