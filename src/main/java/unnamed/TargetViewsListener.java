/*
 * A one-shot transition listener. When the transition ends it hides the placeholder view and makes
 * every listed view visible; start, cancel, pause and resume are ignored.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * When the transition ends, the placeholder view is hidden and the listed views are shown again.
 */
public class TargetViewsListener implements Transition.TransitionListener {
    public final ViewTransitionImpl owner;
    public final View nonExistentView;
    public final ArrayList<View> views;

    public TargetViewsListener(ViewTransitionImpl owner, View nonExistentView, ArrayList<View> views) {
        this.owner = owner;
        this.nonExistentView = nonExistentView;
        this.views = views;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removed first, so the swap below runs once per transition.
        transition.removeListener(this);
        // GONE rather than INVISIBLE, so the placeholder takes no layout space.
        nonExistentView.setVisibility(View.GONE);
        // The list is read only at end time, so views added to it before then are shown as well.
        for (int i = 0, size = views.size(); i < size; i++) {
            views.get(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
