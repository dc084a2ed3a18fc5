/*
 * Click listener bound to a PromocodeActivity. Every click, from any view, goes to the presenter's
 * goBack, so the presenter owns the navigation.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

/**
 * The promo code screen's close button: back through the presenter's router.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final PromocodeActivity activity;

    public CloseClickListener(PromocodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getPresenter().goBack();
    }
}
