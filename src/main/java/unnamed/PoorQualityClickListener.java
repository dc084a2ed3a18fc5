/*
 * Forwards a click on the poor-quality screen to its presenter's onRetakeClick.
 */
package unnamed;

import android.view.View;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class PoorQualityClickListener implements View.OnClickListener {
   public final PoorQualityActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.getPresenter().onRetakeClick();
   }

   public PoorQualityClickListener(PoorQualityActivity activity) {
      super();
      this.activity = activity;
   }
}
