/*
 * Applies the image processor's transform to each bitmap, pairing it with the bucket image given
 * at construction and with NxDependencies' default options.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTransformer<T, R>
  implements ThrowingFunction
{
  public final NxDependencies processor;
  public final BucketImage item;
  
  @Override
  public Object apply(Object value)
  {
    // Any value that is not a Bitmap fails this cast with ClassCastException.
    return apply((Bitmap)value);
  }
  
  public final Bitmap apply(Bitmap bitmap)
  {
    Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
    return NxDependencies.transform(this.processor, this.item, bitmap, NxDependencies.getDefaults());
  }
  
  public BitmapTransformer(NxDependencies processor, BucketImage item)
  {
    this.processor = processor;
    this.item = item;
  }
}
