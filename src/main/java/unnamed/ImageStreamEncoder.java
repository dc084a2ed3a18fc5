package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

/**
 * A {@link ResourceEncoder} that writes either a bitmap or a gif, depending on the type
 * of the data contained in the resource.
 *
 * <p> Objects of this class are not thread-safe. </p>
 */
public class ImageStreamEncoder implements ResourceEncoder<ResourceHolder> {
  public final ResourceEncoder<Bitmap> bitmapEncoder;
  public final ResourceEncoder<GifDrawable> gifEncoder;
  public String cachedId;

  public ImageStreamEncoder(ResourceEncoder<Bitmap> bitmapEncoder,
                            ResourceEncoder<GifDrawable> gifEncoder) {
    this.bitmapEncoder = bitmapEncoder;
    this.gifEncoder = gifEncoder;
  }

  @Override
  public boolean encode(Resource<ResourceHolder> resource, OutputStream os) {
    ResourceHolder holder = resource.get();
    Resource<Bitmap> bitmapResource = holder.getBitmapResource();
    // A holder with a bitmap resource is always written as a bitmap. The gif resource is used only
    // when that is null.
    return bitmapResource != null ? bitmapEncoder.encode(bitmapResource, os) :
        gifEncoder.encode(holder.getGifResource(), os);
  }

  @Override
  public String getId() {
    // Concatenates both encoder ids once and caches the result, so later changes to the encoders'
    // ids are not reflected.
    if (cachedId == null) {
      cachedId = bitmapEncoder.getId() + gifEncoder.getId();
    }
    return cachedId;
  }
}
