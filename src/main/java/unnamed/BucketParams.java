/*
 * Describes which album the image grid shows and carries it across a Parcel. SortedAlbum writes
 * its selection as a count followed by five fields per image, and UserAlbum writes just a bucket
 * id. Each subclass's CREATOR must read the fields back in exactly the order its writeToParcel
 * wrote them.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Which album the image grid shows: the card finder's sorted album, or one MediaStore bucket.
 */
public abstract class BucketParams implements Parcelable {

    @Override
    public int describeContents() {
        // Neither subclass writes a file descriptor into the parcel, so there are no content flags
        // to report.
        return 0;
    }

    /**
     * The card finder's "see all" from the album list: the images picked there stay picked in the
     * sorted album.
     */
    public static final class SortedAlbum extends BucketParams {
        public final List<BucketImage> selection;

        public SortedAlbum(List<BucketImage> selection) {
            // A null list fails here, at construction, instead of later when writeToParcel calls
            // size() on it.
            Intrinsics.checkParameterIsNotNull(selection, "selection");
            this.selection = selection;
        }

        public final List<BucketImage> getSelection() {
            return selection;
        }

        public static final Creator<SortedAlbum> CREATOR = new Creator<SortedAlbum>() {
            @Override
            public SortedAlbum createFromParcel(Parcel in) {
                // The count written first sets how many five-field records follow, so zero images
                // produces an empty list.
                int size = in.readInt();
                List<BucketImage> selection = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // The reads must follow the write order exactly: id, uri, data, title,
                    // dateAdded. Swapping any two would shift every field after it.
                    selection.add(new BucketImage(in.readLong(), Uri.CREATOR.createFromParcel(in), Uri.CREATOR.createFromParcel(in), in.readString(), in.readLong()));
                }
                return new SortedAlbum(selection);
            }

            @Override
            public SortedAlbum[] newArray(int size) {
                return new SortedAlbum[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This size prefix is what createFromParcel reads to know how many images to rebuild.
            dest.writeInt(selection.size());
            for (BucketImage image : selection) {
                dest.writeLong(image.id);
                Uri.writeToParcel(dest, image.uri);
                Uri.writeToParcel(dest, image.data);
                dest.writeString(image.title);
                dest.writeLong(image.dateAdded);
            }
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
            // The bucket id is the whole payload, so the parcel holds exactly one long.
            dest.writeLong(bucketId);
        }

        @Override
        public boolean equals(Object other) {
            // Two UserAlbums are equal when their bucket ids match. SortedAlbum does not override
            // equals, so it keeps identity equality.
            return other instanceof UserAlbum && ((UserAlbum) other).bucketId == bucketId;
        }

        @Override
        public int hashCode() {
            // Hashes only the bucket id, which keeps hashCode consistent with equals.
            return Long.hashCode(bucketId);
        }
    }
}
