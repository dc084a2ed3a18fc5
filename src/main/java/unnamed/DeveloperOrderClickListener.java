/*
 * On click, reads the text typed into the activity's order-id field and asks the activity's scope
 * to start a checkout with it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.mitavik.mobile.bcr.ui.view.activity.developer.CustomDeveloperActivity;

public final class DeveloperOrderClickListener implements View.OnClickListener {

    public final CustomDeveloperActivity activity;

    public DeveloperOrderClickListener(CustomDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The cached view is cast to EditText, so the view under orderId must be an EditText or
        // the click throws ClassCastException.
        activity.getScope().startCheckout(activity, ((EditText) activity.getCachedView(ViewIds2.orderId)).getText().toString());
    }

}
