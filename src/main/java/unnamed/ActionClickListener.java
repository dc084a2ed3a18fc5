/*
 * Forwards a click on any view to the owning camera fragment's presenter as a cancel request.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  public final CameraFragment owner;

  @Override
  public final void onClick(View v) {
    owner.getPresenter().onCancel();
  }

  public ActionClickListener(CameraFragment simpleCameraFragment) {
    owner = simpleCameraFragment;
  }
}
