/*
 * Immutable parcelable carrier for the alert's inputs, written and read in the fixed order of URI,
 * orientation and flag.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the poor-quality alert shows: the card image with its orientation, and whether the text was
 * of poor quality (true) or not found at all (false).
 */
public final class PoorQualityParams implements Parcelable {
    public final Uri imageUri;
    public final int orientation;
    public final boolean badQuality;

    public PoorQualityParams(Uri imageUri, int orientation, boolean badQuality) {
        this.imageUri = imageUri;
        this.orientation = orientation;
        this.badQuality = badQuality;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isBadQuality() {
        return badQuality;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match CREATOR: the Uri, then the orientation, then the flag.
        dest.writeParcelable(imageUri, flags);
        dest.writeInt(orientation);
        // The flag travels as an int, 1 or 0, and readInt() != 0 turns it back: true becomes 1,
        // which becomes true again.
        dest.writeInt(badQuality ? 1 : 0);
    }

    public static final Creator<PoorQualityParams> CREATOR = new Creator<PoorQualityParams>() {
        @Override
        public PoorQualityParams createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads follow the written order. Uri's
            // class loader is passed so the Uri can be unparcelled.
            return new PoorQualityParams((Uri) source.readParcelable(Uri.class.getClassLoader()), source.readInt(), source.readInt() != 0);
        }

        @Override
        public PoorQualityParams[] newArray(int size) {
            return new PoorQualityParams[size];
        }
    };
}
