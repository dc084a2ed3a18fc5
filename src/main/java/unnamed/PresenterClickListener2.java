/*
 * Click listener that fetches the controller's presenter on each click and reports a rate-us click
 * to it.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener2 implements View.OnClickListener {
   public final Controller presenter;

   @Override
   public final void onClick(View view) {
      this.presenter.getPresenter().onRateUsClicked();
   }

   public PresenterClickListener2(Controller presenter) {
      this.presenter = presenter;
   }
}
