/*
 * Lets MediaMetadataCompat be read from a Parcel by delegating to its own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaMetadataCompat;

public final class MediaMetadataCreator implements Parcelable.Creator<MediaMetadataCompat> {
    public MediaMetadataCreator() {
    }

    @Override
    public MediaMetadataCompat createFromParcel(Parcel in) {
        // Reading is delegated entirely, so the parcel format stays that of MediaMetadataCompat.
        return MediaMetadataCompat.CREATOR.createFromParcel(in);
    }

    @Override
    public MediaMetadataCompat[] newArray(int size) {
        // The array slots are left null for the caller to fill.
        return new MediaMetadataCompat[size];
    }
}
