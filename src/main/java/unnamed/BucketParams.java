package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which album the image grid shows: the card finder's sorted album, or one MediaStore bucket.
 */
public abstract class BucketParams implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class SortedAlbum extends BucketParams {
        public static final SortedAlbum INSTANCE = new SortedAlbum();

        public static final Creator<SortedAlbum> CREATOR = new Creator<SortedAlbum>() {
            @Override
            public SortedAlbum createFromParcel(Parcel in) {
                return INSTANCE;
            }

            @Override
            public SortedAlbum[] newArray(int size) {
                return new SortedAlbum[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }

    public static final class UserAlbum extends BucketParams {
        public final long bucketId;

        public UserAlbum(long bucketId) {
            this.bucketId = bucketId;
        }

        public final long getBucketId() {
            return bucketId;
        }

        public static final Creator<UserAlbum> CREATOR = new Creator<UserAlbum>() {
            @Override
            public UserAlbum createFromParcel(Parcel in) {
                return new UserAlbum(in.readLong());
            }

            @Override
            public UserAlbum[] newArray(int size) {
                return new UserAlbum[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(bucketId);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof UserAlbum && ((UserAlbum) other).bucketId == bucketId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(bucketId);
        }
    }
}
