/*
 * Casts an untyped object to MediaMetadata and writes it into the given Parcel.
 */
package unnamed;

import android.media.MediaMetadata;
import android.os.Parcel;

public class MediaMetadataWriter {

    public static void writeMetadataToParcel(Object obj, Parcel parcel, int i) {
        ((MediaMetadata) obj).writeToParcel(parcel, i);
    }
}
