package unnamed;

import android.view.ViewGroup;

/**
 * A factory which is used to create transitions for concrete Views.
 */
public interface ViewTransitionFactory {
    /**
     * Create a transition for the given parent.
     *
     * @param parent view which calls transition
     * @return transition
     */
    public Transition2 createTransition(ViewGroup parent);

    /**
     * Applies a transition to the parent, depending on whether it is selected.
     */
    public void applyTransition(ViewGroup parent, boolean isSelected);
}
