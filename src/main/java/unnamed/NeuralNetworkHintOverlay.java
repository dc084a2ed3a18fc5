/*
 * Owns at most one popup at a time. show closes any earlier popup, then builds a text hint
 * anchored below the given view. hide dismisses the popup and drops the reference.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A hint shown under the card finder's row: a tap on it runs the action and closes it.
 */
public final class NeuralNetworkHintOverlay {
    public final Context context;
    public final Function0 action;
    public PopupWindow popupWindow;

    public NeuralNetworkHintOverlay(Context context, Function0 action) {
        this.context = context;
        this.action = action;
    }

    public final void show(View anchor) {
        // Without this call, a second show would leave the first popup open with nothing left to
        // dismiss it.
        hide();
        TextView hintView = new TextView(context);
        hintView.setText(com.mitavik.mobile.bcr.lite.R.string.gallery_neural_network_hint);
        final PopupWindow window = new PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the action runs, so an action that calls show
                // again gets a fresh hint.
                hide();
                action.invoke();
            }
        });
        popupWindow = window;
        window.showAsDropDown(anchor);
    }

    public final void hide() {
        PopupWindow window = this.popupWindow;
        if (window != null) {
            window.dismiss();
        }
        // The field is cleared even when it is already null, so hide can be called any number of
        // times.
        this.popupWindow = null;
    }
}
