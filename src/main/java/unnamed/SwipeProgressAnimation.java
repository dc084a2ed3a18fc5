/*
 * Animation that drives the refresh layout's animation progress from 1 down to 0 as the animation
 * runs.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeProgressAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Progress is 1 minus the interpolated time. For example, 0.25 gives 0.75, and the end of
        // the animation gives 0.
        refreshLayout.setAnimationProgress(1 - interpolatedTime);
    }
}
