/*
 * Bridges the keyboard action on the promo code field to the activity's submit step.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;

/**
 * Submits the promo code from the keyboard's done action; other actions are left to the field.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PromocodeActivity activity;

    public EditorActionListener(PromocodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other action to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        PromocodeActivity.access$submitPromocode(activity);
        // true marks the done action consumed, so the field does not also run its default for it.
        return true;
    }
}
