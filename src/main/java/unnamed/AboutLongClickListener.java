/*
 * The screen is reached through the activity's presenter and its router, which is given the
 * CUSTOM_DEVELOPER_ACTIVITY key.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.more.CustomMoreActivity;

/**
 * The hidden entry of the More screen: a long click on "About" opens the developer purchases
 * screen.
 */
public final class AboutLongClickListener implements View.OnLongClickListener {
    public final CustomMoreActivity activity;

    public AboutLongClickListener(CustomMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View it) {
        this.activity.getPresenter().getRouter().openScreen("CUSTOM_DEVELOPER_ACTIVITY");
        // Returning true consumes the long click, so the view does not go on to its own long-click
        // handling.
        return true;
    }
}
