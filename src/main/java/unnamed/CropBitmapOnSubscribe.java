/*
 * Runs one imaging-engine crop on subscription. It loads the bitmap as an engine image, sets the
 * boundary on a crop operation, applies it and emits the image converted back to a bitmap. Each
 * subscription builds its own API and image and releases both with try-with-resources.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.mitavik.mobile.rtr.IImagingCoreAPI;

/**
 * Cuts the document out of the bitmap along its boundary with the engine's crop operation and
 * emits the straightened copy.
 */
public final class CropBitmapOnSubscribe implements SingleOnSubscribe<Bitmap> {
    public final BitmapCropper cropper;
    public final Bitmap bitmap;
    public final Point[] boundary;

    public CropBitmapOnSubscribe(BitmapCropper cropper, Bitmap bitmap, Point[] boundary) {
        this.cropper = cropper;
        this.bitmap = bitmap;
        this.boundary = boundary;
    }

    @Override
    public final void subscribe(SingleEmitter2<Bitmap> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // Both the API and the image are closed on every path.
        try (IImagingCoreAPI api = EngineHolder.INSTANCE.getEngine().createImagingCoreAPI();
             IImagingCoreAPI.Image image = api.loadImage(this.bitmap)) {
            IImagingCoreAPI.CropOperation crop = api.createCropOperation();
            // The boundary array is handed over as is, so a later change to it by the caller
            // before the subscription runs changes the crop.
            crop.DocumentBoundary = this.boundary;
            crop.apply(image);
            // The bitmap is taken after the crop is applied, while the image is still open.
            Bitmap newBitmap = image.toBitmap();
            // Nothing is emitted to a disposed subscriber, though the work has already run.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(newBitmap);
            }
        } catch (Throwable e) {
            // Any failure goes here, from engine creation through loading, the crop or conversion,
            // and closing the resources.
            emitter.tryOnError(e);
        }
    }
}
