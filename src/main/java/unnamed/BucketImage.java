/*
 * An immutable value type for one image, with equality over all five fields: two instances are
 * equal only when id, both uris, title and dateAdded all match. The uris and title are checked
 * non-null, which lets equals and hashCode call their methods without guards.
 */
package unnamed;

import android.net.Uri;

/**
 * One image of a media bucket: its MediaStore id, content uri, file uri (data), title and the date
 * it was added in millis.
 */
public final class BucketImage {
    public final long id;
    public final Uri uri;
    public final Uri data;
    public final String title;
    public final long dateAdded;

    public BucketImage(long id, Uri uri, Uri data, String title, long dateAdded) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(data, "data");
        Intrinsics.checkParameterIsNotNull(title, "title");
        this.id = id;
        this.uri = uri;
        this.data = data;
        this.title = title;
        this.dateAdded = dateAdded;
    }

    public final long getId() {
        return id;
    }

    public final Uri getUri() {
        return uri;
    }

    public final Uri getData() {
        return data;
    }

    public final String getTitle() {
        return title;
    }

    public final long getDateAdded() {
        return dateAdded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BucketImage)) {
            return false;
        }
        BucketImage image = (BucketImage) other;
        return id == image.id && uri.equals(image.uri) && data.equals(image.data) && title.equals(image.title) && dateAdded == image.dateAdded;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with factor 31 in declaration order; Long.hashCode mixes
        // the high and low 32 bits of each long.
        return ((((Long.hashCode(id) * 31 + uri.hashCode()) * 31 + data.hashCode()) * 31 + title.hashCode()) * 31) + Long.hashCode(dateAdded);
    }

    @Override
    public String toString() {
        return "BucketImage(id=" + id + ", uri=" + uri + ", data=" + data + ", title=" + title + ", dateAdded=" + dateAdded + ")";
    }
}
