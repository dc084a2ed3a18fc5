/*
 * Handles taps on navigation item views. It asks the presenter's menu to perform the tapped item's
 * action and marks the item checked only when performItemAction returns false.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public class NavigationItemClickListener implements View.OnClickListener {
    public final NavigationPresenter presenter;

    public NavigationItemClickListener(NavigationPresenter navigationPresenter) {
        this.presenter = navigationPresenter;
    }

    @Override
    public void onClick(View view) {
        MenuItem itemData = ((NavigationItemView) view).getItemData();
        if (!NavigationPresenter.getMenu(this.presenter).performItemAction(itemData, NavigationPresenter.getMenuPresenter(this.presenter), 0)) {
            itemData.setChecked(true);
        }
    }
}
