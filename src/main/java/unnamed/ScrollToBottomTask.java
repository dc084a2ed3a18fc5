/*
 * Runnable that selects position getCount() in the given activity's list view, reading the
 * listView field when it runs rather than at construction.
 */
package unnamed;

import android.widget.ListView;

import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;

public class ScrollToBottomTask
  implements Runnable
{
  public final EditGroupsActivity activity;
  
  public ScrollToBottomTask(EditGroupsActivity paramEditGroupsActivity)
  {
    activity = paramEditGroupsActivity;
  }
  
  @Override
  public void run()
  {
    ListView localListView = activity.listView;
    localListView.setSelection(localListView.getCount());
  }
}
