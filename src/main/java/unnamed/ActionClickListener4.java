/*
 * Forwards a click on a bound image to the holder's image click callback, passing that image.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener4
  implements View.OnClickListener
{
  public final BucketImageViewHolder presenter;
  public final BucketImage item;
  
  @Override
  public final void onClick(View view)
  {
    // The callback is read at click time, so one set after binding is used; null means the click
    // is ignored.
    Function1<BucketImage, Unit> listener = this.presenter.getOnClickListener();
    if (listener != null) {
      Unit result = listener.invoke(this.item);
    }
  }
  
  public ActionClickListener4(BucketImageViewHolder presenter, BucketImage item)
  {
    this.presenter = presenter;
    this.item = item;
  }
}
