/*
 * When run, installs the groups adapter from ContactsActivity as the action bar's list navigation,
 * with the activity as callback, and then selects the stored position.
 */
package unnamed;

public class ActionBarNavigationTask implements Runnable {

    public final int position;
    public final ContactsActivity activity;

    public ActionBarNavigationTask(ContactsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.getActionBar().setListNavigationCallbacks(ContactsActivity.getGroupsAdapter(activity), activity);
        // Selection comes after the adapter is set, so the position indexes the list just
        // installed.
        activity.getActionBar().setSelectedNavigationItem(position);
    }
}
