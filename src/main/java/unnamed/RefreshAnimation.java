/*
 * Animation that hands each frame's interpolated time to refreshLayout.public_ and leaves the
 * Transformation untouched; that method decides what changes.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RefreshAnimation extends Animation {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshAnimation(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        this.refreshLayout.public_(interpolatedTime);
    }
}
