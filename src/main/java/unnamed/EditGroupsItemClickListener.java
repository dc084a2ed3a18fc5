/*
 * Handles a row tap in the groups editing screen: it logs the tapped position, then asks the
 * activity to update its action mode and scroll to the selected row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.mitavik.mobile.bcr.cardholder.EditGroupsActivity;

public class EditGroupsItemClickListener implements AdapterView.OnItemClickListener
{
    public final EditGroupsActivity activity;

    public EditGroupsItemClickListener(EditGroupsActivity activity)
    {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Logger3.debug("EditGroupsActivity", "onItemClick " + position);
        activity.updateActionMode();
        activity.scrollToSelected();
    }
}
