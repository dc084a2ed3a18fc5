/*
 * An action that puts a view back to full opacity with no running animation, then reports itself
 * complete to the transition context.
 */
package unnamed;

import android.view.View;

/**
 * ViewAlphaAction 动画执行任务
 */
public class ViewAlphaAction extends Callback3 {

    public final TransitionSet2 owner;

    public final View view;

    public ViewAlphaAction(TransitionSet2 transitionSet2, View view) {
        this.owner = transitionSet2;
        this.view = view;
    }

    @Override
    public void apply(TransitionContext transitionContext) {
        ViewUtils3.setAlpha(this.view, 1f);
        ViewUtils3.clearAnimation(this.view);

        // Completion is signalled only after both view changes are made.
        transitionContext.complete(this);
    }
}
