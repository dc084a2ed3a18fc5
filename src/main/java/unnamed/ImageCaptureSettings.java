/*
 * Holds capture settings as an immutable value with value equality, hashing and a readable
 * toString. The five-argument constructor and copy$default both use a bit mask to choose which
 * arguments are replaced. The constructor replaces them with defaults, and copy$default replaces
 * them with the current instance's values. The public constructor and copy both reject a null
 * documentSize.
 */
package unnamed;

/**
 * Capture options: crop switch, target document size, and the smallest document-to-view ratio. The
 * no-argument constructor gives true, Core and 0.15.
 */
public final class ImageCaptureSettings {
    public final boolean isCropEnabled;
    public final DocumentSize documentSize;
    public final float minimumDocumentToViewRatio;

    public ImageCaptureSettings() {
        this(false, null, 0.0f, 7, null);
    }

    /**
     * Example: mask 4 keeps this instance's ratio and takes isCropEnabled and documentSize from
     * the arguments; mask 7 returns an equal copy.
     */
    public static ImageCaptureSettings copy$default(ImageCaptureSettings imageCaptureSettings, boolean isCropEnabled, DocumentSize documentSize, float minimumDocumentToViewRatio, int mask, Object unused) {
        if ((mask & 1) != 0) {
            isCropEnabled = imageCaptureSettings.isCropEnabled;
        }
        if ((mask & 2) != 0) {
            documentSize = imageCaptureSettings.documentSize;
        }
        if ((mask & 4) != 0) {
            minimumDocumentToViewRatio = imageCaptureSettings.minimumDocumentToViewRatio;
        }
        return imageCaptureSettings.copy(isCropEnabled, documentSize, minimumDocumentToViewRatio);
    }

    public final ImageCaptureSettings copy(boolean isCropEnabled, DocumentSize documentSize, float minimumDocumentToViewRatio) {
        Intrinsics.checkParameterIsNotNull(documentSize, "documentSize");
        return new ImageCaptureSettings(isCropEnabled, documentSize, minimumDocumentToViewRatio);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageCaptureSettings) {
                ImageCaptureSettings imageCaptureSettings = (ImageCaptureSettings) obj;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from
                // -0.0f, which matches floatToIntBits in hashCode.
                if (this.isCropEnabled == imageCaptureSettings.isCropEnabled && Intrinsics.areEqual(this.documentSize, imageCaptureSettings.documentSize) && Float.compare(this.minimumDocumentToViewRatio, imageCaptureSettings.minimumDocumentToViewRatio) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean cropEnabled = this.isCropEnabled;
        int i = cropEnabled ? 1 : 0;
        // The hash is ((crop * 31) + documentSize hash) * 31 + ratio bits; with crop true the
        // running value starts at 31.
        int i2 = i * 31;
        DocumentSize size = this.documentSize;
        return ((i2 + (size != null ? size.hashCode() : 0)) * 31) + Float.floatToIntBits(this.minimumDocumentToViewRatio);
    }

    @Override
    public String toString() {
        return "ImageCaptureSettings(isCropEnabled=" + this.isCropEnabled + ", documentSize=" + this.documentSize + ", minimumDocumentToViewRatio=" + this.minimumDocumentToViewRatio + ")";
    }

    public ImageCaptureSettings(boolean isCropEnabled, DocumentSize documentSize, float minimumDocumentToViewRatio) {
        Intrinsics.checkParameterIsNotNull(documentSize, "documentSize");
        this.isCropEnabled = isCropEnabled;
        this.documentSize = documentSize;
        this.minimumDocumentToViewRatio = minimumDocumentToViewRatio;
    }

    public final DocumentSize getDocumentSize() {
        return this.documentSize;
    }

    public final float getMinimumDocumentToViewRatio() {
        return this.minimumDocumentToViewRatio;
    }

    public final boolean isCropEnabled() {
        return this.isCropEnabled;
    }

    // Bits of mask select which arguments take their default values.
    public ImageCaptureSettings(boolean isCropEnabled, DocumentSize documentSize, float minimumDocumentToViewRatio, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 selects crop true, bit 2 selects Core and bit 4 selects a ratio of 0.15f.
        // Mask 7 therefore replaces every argument, which is why the no-argument constructor can
        // pass false, null and 0 without failing the null check.
        this((mask & 1) != 0 ? true : isCropEnabled, (mask & 2) != 0 ? DocumentSize.Core.INSTANCE : documentSize, (mask & 4) != 0 ? 0.15f : minimumDocumentToViewRatio);
    }
}
