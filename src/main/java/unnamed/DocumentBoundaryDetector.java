/*
 * Finds a document's edges in a bitmap through the imaging engine and, if settings ask for it,
 * crops the image to those edges. detectBoundaries opens the engine's core API and an image, hands
 * both to detectAndCrop, and closes them in reverse order whether or not the work succeeds. The
 * caller gets either a cropped bitmap with no points, or the original bitmap with boundary points
 * from BoundaryCalculator.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.mitavik.mobile.rtr.Engine;
import com.mitavik.mobile.rtr.IImagingCoreAPI;

public final class DocumentBoundaryDetector {

    public static final BitmapPoints<Bitmap, Point[]> detectBoundaries(Engine engine, Bitmap bitmap, ImageCaptureSettings settings) {
        try {
            Intrinsics.checkNotNullParameter(engine, "engine");
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(settings, "settings");

            IImagingCoreAPI coreApi = engine.createImagingCoreAPI();
            BitmapPoints<Bitmap, Point[]> result;
            // The nested try blocks close image first, then coreApi. On failure, errors thrown
            // while closing are attached as suppressed to the first error; on success they are
            // swallowed.
            try {
                IImagingCoreAPI.Image image = coreApi.loadImage(bitmap);
                try {
                    Intrinsics.checkNotNullExpressionValue(image, "image");
                    Intrinsics.checkNotNullExpressionValue(coreApi, "coreApi");
                    result = detectAndCrop(bitmap, image, coreApi, settings);
                } catch (Throwable error) {
                    if (image != null) {
                        try {
                            image.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (image != null) {
                    try {
                        image.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable error) {
                if (coreApi != null) {
                    try {
                        coreApi.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (coreApi != null) {
                try {
                    coreApi.close();
                } catch (Throwable ignored) {
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked exceptions included, instead of
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static final BitmapPoints<Bitmap, Point[]> detectAndCrop(Bitmap bitmap, IImagingCoreAPI.Image image,
                                                                    IImagingCoreAPI coreApi, ImageCaptureSettings settings) {
        IImagingCoreAPI.DetectDocumentBoundaryOperation detectOperation = coreApi.createDetectDocumentBoundaryOperation();
        // The expected document size guides detection, and its width and height may be reused for
        // cropping below.
        detectOperation.DocumentWidth = settings.getDocumentSize().getWidth();
        detectOperation.DocumentHeight = settings.getDocumentSize().getHeight();
        detectOperation.apply(image);
        Point[] documentBoundary = detectOperation.DocumentBoundary;
        BitmapPoints<Bitmap, Point[]> result;
        // Cropping needs both the setting and a detected boundary; if detection found none, the
        // else branch gets a null boundary.
        if (settings.isCropEnabled() && documentBoundary != null) {
            IImagingCoreAPI.CropOperation cropOperation = coreApi.createCropOperation();
            cropOperation.DocumentBoundary = documentBoundary;
            // For DocumentSize.Core the crop gets no target size; any other size passes the
            // detection width and height on to it.
            if (!Intrinsics.areEqual(settings.getDocumentSize(), DocumentSize.Core.INSTANCE)) {
                cropOperation.DocumentWidth = detectOperation.DocumentWidth;
                cropOperation.DocumentHeight = detectOperation.DocumentHeight;
            }
            cropOperation.apply(image);
            // The crop changes the loaded image in place, so the bitmap read from it is the
            // cropped result; points are null because the edges are now the image bounds.
            Bitmap resultBitmap = image.toBitmap();
            result = new BitmapPoints<>(resultBitmap, (Point[])null);
        } else {
            // Without cropping, the untouched input bitmap comes back together with the boundary
            // from BoundaryCalculator.
            Point[] boundary = BoundaryCalculator.INSTANCE.calculate(documentBoundary);
            result = new BitmapPoints<>(bitmap, boundary);
        }

        return result;
    }

    // Rethrows any throwable without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
