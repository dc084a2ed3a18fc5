/*
 * Hierarchy listener for a ContactEditorsGroup. Each time a child view is added, it shows the
 * group's title and, when shouldShowDivider allows it, the divider too.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.ui.widget.ContactEditorsGroup;

public class ContactEditorsChildListener implements ViewGroup.OnHierarchyChangeListener {

    public final ContactEditorsGroup group;

    public ContactEditorsChildListener(ContactEditorsGroup item) {
        group = item;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        ContactEditorsGroup.getTitleView(this.group).setVisibility(View.VISIBLE);
        if (ContactEditorsGroup.shouldShowDivider(this.group))
            ContactEditorsGroup.getDividerView(this.group).setVisibility(View.VISIBLE);
    }

    /**
     * Removing a child does not hide the title or divider again, even when the last child goes.
     */
    @Override
    public void onChildViewRemoved(View parent, View child) {

    }
}
