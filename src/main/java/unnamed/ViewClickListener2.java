/*
 * Click listener that reads the current value from its owner's source and hands it to the owner's
 * target; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

public final class ViewClickListener2 implements View.OnClickListener {
    public final ClickListenerOwner owner;

    @Override
    public final void onClick(View view) {
        ClickListenerOwner.access$getTarget(owner).handle(ClickListenerOwner.access$getSource(owner).getValue());
    }

    public ViewClickListener2(ClickListenerOwner owner) {
        this.owner = owner;
    }
}
