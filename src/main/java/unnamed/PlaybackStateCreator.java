/*
 * Parcelable creator that hands unparcelling to PlaybackStateCompat's own CREATOR, so the parcel
 * layout is whatever that class reads; newArray returns an array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateCreator implements Parcelable.Creator<PlaybackStateCompat> {

    @Override
    public PlaybackStateCompat createFromParcel(Parcel in) {
        return PlaybackStateCompat.CREATOR.createFromParcel(in);
    }

    @Override
    public PlaybackStateCompat[] newArray(int size) {
        return new PlaybackStateCompat[size];
    }

}
