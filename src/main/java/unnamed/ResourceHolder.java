package unnamed;

import android.graphics.Bitmap;

/** Contains an {@link Resource<android.graphics.Bitmap>} or an {@link Resource<GifDrawable>}. */
public class ResourceHolder {

  public final Resource<Bitmap> bitmapResource;
  public final Resource<GifDrawable> gifResource;

  /**
   * Only one of the two given parameters can be non-null, the other must be null
   *
   * @param bitmapResource the bitmap resource, null if a gif resource was provided
   * @param gifResource the gif resource, null if a bitmap resource was provided
   */
  public ResourceHolder(Resource<Bitmap> bitmapResource, Resource<GifDrawable> gifResource) {
    // Exactly one of the two resources must be non-null. Both null or both set throws.
    if (bitmapResource != null && gifResource != null) {
      throw new IllegalArgumentException(
              "Can only contain either a bitmap resource or a gif resource, not both");
    }
    if (bitmapResource == null && gifResource == null) {
      throw new IllegalArgumentException(
              "Must contain either a bitmap resource or a gif resource");
    }
    this.bitmapResource = bitmapResource;
    this.gifResource = gifResource;
  }

  public Resource<Bitmap> getBitmapResource() {
    return bitmapResource;
  }

  public Resource<GifDrawable> getGifResource() {
    return gifResource;
  }

  public int getSize() {
    // Relies on the constructor rule that exactly one resource is non-null.
    if (bitmapResource != null) {
      return bitmapResource.getSize();
    } else {
      return gifResource.getSize();
    }
  }
}
