/*
 * Transition listener that acts only when the transition ends. It unregisters itself, hides the
 * given view, and shows every view in the list. Pause, cancel and start do nothing, so a cancelled
 * transition leaves visibility as it was and keeps the listener registered.
 */
package unnamed;

import android.support.transition.FragmentTransitionSupport;
import android.view.View;

import java.util.ArrayList;

public class SharedElementTransitionListener implements TransitionContext.Listener {
    public final FragmentTransitionSupport transitionSupport;
    public final View view;
    public final ArrayList views;

    public SharedElementTransitionListener(FragmentTransitionSupport fragmentTransitionSupport, View view, ArrayList arrayList) {
        this.transitionSupport = fragmentTransitionSupport;
        this.view = view;
        this.views = arrayList;
    }

    @Override
    public void onTransitionPause(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionCancel(TransitionContext transitionContext) {
    }

    @Override
    public void onTransitionEnd(TransitionContext transitionContext) {
        transitionContext.removeListener(this);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.view.setVisibility(8);
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            ((View) this.views.get(i)).setVisibility(0);
        }
    }

    @Override
    public void onTransitionStart(TransitionContext transitionContext) {
    }
}
