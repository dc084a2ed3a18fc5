/*
 * The callback that createTransition returns takes the finished view back off the parent's
 * overlay. applyTransition holds off or resumes the parent's layout passes, following isSelected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * From API 18: the group's own overlay, and the group's layout suppression.
 */
public class ViewTransitionFactoryApi18 implements ViewTransitionFactory {

    @Override
    public Transition2 createTransition(final ViewGroup parent) {
        return new Transition2() {
            @Override
            public void onAnimationEnd(View view) {
                // Removes from the overlay of the parent given to createTransition, so each
                // returned callback is bound to that one group.
                parent.getOverlay().remove(view);
            }
        };
    }

    @Override
    public void applyTransition(ViewGroup parent, boolean isSelected) {
        // True stops layout passes of the group until a later call passes false.
        parent.suppressLayout(isSelected);
    }
}
