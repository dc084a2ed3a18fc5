/*
 * Click listener that submits the promo code of its activity whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

public final class PromocodeClickListener implements View.OnClickListener {
    public final PromocodeActivity activity;

    @Override
    public final void onClick(View v) {
        // Goes through a synthetic accessor to reach the activity's submit logic.
        PromocodeActivity.access$submitPromocode(this.activity);
    }

    public PromocodeClickListener(PromocodeActivity activity) {
        this.activity = activity;
    }
}
