package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

/**
 * The promo code screen's submit button.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final PromocodeActivity activity;

    public SubmitClickListener(PromocodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PromocodeActivity.access$submitPromocode(activity);
    }
}
