/*
 * Capture event holding the captured Bitmap and an optional DocumentBounds, with value equality
 * and hashing over both fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageCaptureSuccess extends ImageCaptureEvent {
    public final Bitmap bitmap;
    public final DocumentBounds documentBoundaryData;

    public ImageCaptureSuccess(Bitmap bitmap, DocumentBounds documentBoundaryData) {
        super(null);
        // bitmap must be non-null, while documentBoundaryData may be null.
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        this.bitmap = bitmap;
        this.documentBoundaryData = documentBoundaryData;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final DocumentBounds getDocumentBoundaryData() {
        return this.documentBoundaryData;
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference comparison returns true at once; otherwise both fields are compared
        // with null-safe equality.
        if (this != obj) {
            if (obj instanceof ImageCaptureSuccess) {
                ImageCaptureSuccess imageCaptureSuccess = (ImageCaptureSuccess) obj;
                // Bitmap keeps Object equality, so two events match only when they hold the same
                // Bitmap instance.
                if (Intrinsics.areEqual(this.bitmap, imageCaptureSuccess.bitmap) && Intrinsics.areEqual(this.documentBoundaryData, imageCaptureSuccess.documentBoundaryData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Bitmap bitmap = this.bitmap;
        int i = 0;
        // The hash is 31 times the bitmap hash plus the bounds hash, with null counting as 0; for
        // example, hashes 2 and 5 give 67.
        int hashCode = (bitmap != null ? bitmap.hashCode() : 0) * 31;
        DocumentBounds documentBoundaryData = this.documentBoundaryData;
        if (documentBoundaryData != null) {
            i = documentBoundaryData.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "ImageCaptureSuccess(bitmap=" + this.bitmap + ", documentBoundaryData=" + this.documentBoundaryData + ")";
    }
}
