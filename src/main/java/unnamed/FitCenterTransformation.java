/*
 * A bitmap transformation that passes each bitmap, the pool and the target size to
 * BitmapTransform.transform. Every instance reports the same fixed id string.
 */
package unnamed;

import android.graphics.Bitmap;

public class FitCenterTransformation extends BitmapTransformation
{
  public FitCenterTransformation(BitmapPool bitmapPool)
  {
    super(bitmapPool);
  }

  @Override
  public String getId()
  {
    return "FitCenter.com.bumptech.glide.load.resource.bitmap";
  }

  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
  {
    return BitmapTransform.transform(toTransform, pool, outWidth, outHeight);
  }
}
