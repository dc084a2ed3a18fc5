/*
 * Calls a stored no-argument action each time the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that runs the held action, if any.
 */
public final class ButtonClickListener3 implements View.OnClickListener {
    public final Function0<Unit> action;

    public ButtonClickListener3(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // With a null action, clicks do nothing.
        if (action != null) {
            action.invoke();
        }
    }
}
