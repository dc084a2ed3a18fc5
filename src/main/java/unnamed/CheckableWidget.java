/*
 * Extends Checkable with a change listener that receives the changed view, typed as both a View
 * and a Checkable, together with its new state.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

/**
 * A checkable view that reports its checked changes.
 */
public interface CheckableWidget extends Checkable {

    void setOnCheckedChangeListener(OnCheckedChangeListener listener);

    interface OnCheckedChangeListener {
        <A extends View & Checkable> void onCheckedChanged(A view, boolean isChecked);
    }
}
