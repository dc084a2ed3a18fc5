/*
 * Click listener that, on any click, asks the CustomMoreActivity's presenter to check premium
 * status; the clicked View argument is not used.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;

public final class MoreButtonClickListener implements View.OnClickListener {
    public final CustomMoreActivity activity;

    public MoreButtonClickListener(CustomMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
      this.activity.getPresenter().checkPremium();
    }
}
