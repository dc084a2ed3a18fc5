/*
 * Animation bound to one SwipeRefreshLayout, driving its spinner offset and arrow scale from the
 * interpolated time.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

// Moves the progress circle to its end position and shrinks the arrow as it goes.
public class SwipeRefreshAnimation
  extends Animation
{
  public final SwipeRefreshLayout swipeRefreshLayout;
  
  public SwipeRefreshAnimation(SwipeRefreshLayout paramSwipeRefreshLayout)
  {
    swipeRefreshLayout = paramSwipeRefreshLayout;
  }
  
  @Override
  public void applyTransformation(float paramFloat, Transformation paramTransformation)
  {
    int i;
    if (!swipeRefreshLayout.mUsingCustomStart) {
      // Without a custom start, the target is the end offset less the absolute original top
      // offset.
      i = swipeRefreshLayout.mSpinnerOffsetEnd - Math.abs(swipeRefreshLayout.mOriginalOffsetTop);
    } else {
      i = swipeRefreshLayout.mSpinnerOffsetEnd;
    }
    SwipeRefreshLayout localSwipeRefreshLayout1 = swipeRefreshLayout;
    // The result is a shift from the current top: moving from 0 toward a target of 100 at time 0.5
    // with the top at 20 gives 50 - 20 = 30.
    i = localSwipeRefreshLayout1.mFrom + (int)((i - localSwipeRefreshLayout1.mFrom) * paramFloat) - localSwipeRefreshLayout1.mCircleView.getTop();
    swipeRefreshLayout.setTargetOffsetTopAndBottom(i);
    swipeRefreshLayout.mProgress.setArrowScale(1.0F - paramFloat);
  }
}
