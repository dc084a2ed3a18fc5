/*
 * Animation that fades the SwipeRefreshLayout's progress by interpolating an alpha from
 * startOffset to endOffset over the animation's run.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SwipeProgressAnimation2 extends Animation
{
  public final SwipeRefreshLayout layout;
  public final int startOffset;
  public final int endOffset;

  public SwipeProgressAnimation2(SwipeRefreshLayout layout, int startOffset, int endOffset)
  {
    this.layout = layout;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t)
  {
    // Truncates toward zero. For example, start 76, end 255 and time 0.5 give 76 + 179 × 0.5 =
    // 165.5, so the alpha is 165.
    int alpha = (int)(this.startOffset + (this.endOffset - this.startOffset) * interpolatedTime);
    this.layout.mProgress.setAlpha(alpha);
  }
}
