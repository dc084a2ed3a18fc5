/*
 * Parcelable creator for media items that hands unparceling to MediaItem's own CREATOR and
 * allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator implements Parcelable.Creator<MediaBrowserCompat.MediaItem> {
    @Override
    public MediaBrowserCompat.MediaItem createFromParcel(Parcel in) {
        return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(in);
    }

    @Override
    public MediaBrowserCompat.MediaItem[] newArray(int size) {
        return new MediaBrowserCompat.MediaItem[size];
    }
}
