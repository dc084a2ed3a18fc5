/*
 * Holds one media bucket in five final fields: id, display name, item count, added time and data
 * uri. The constructor and copy reject a null name or uri. copy builds a new instance from
 * explicit values, and copyWithDefaults uses a bit mask to choose which fields come from an
 * existing bucket instead. equals and hashCode both use all five fields, so two buckets with equal
 * values match in hash-based collections.
 */
package unnamed;

import android.net.Uri;

/**
 * A media bucket with its display name, item count, date added and data uri.
 */
public final class Bucket {

    /**
     * Media Bucket ID.
     */
    public final long id;

    /**
     * Display Name.
     */
    public final String displayName;

    /**
     * Media count.
     */
    public final int count;

    /**
     * Date in millis when the bucket was added.
     */
    public final long dateAddedInMillis;

    /**
     * Data uri.
     */
    public final Uri data;

    public Bucket(long id, String displayName, int count, long dateAddedInMillis, Uri data) {
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.id = id;
        this.displayName = displayName;
        this.count = count;
        this.dateAddedInMillis = dateAddedInMillis;
        this.data = data;
    }

    public final int getCount() {
        return count;
    }

    public final Uri getData() {
        return data;
    }

    public final long getDateAddedInMillis() {
        return dateAddedInMillis;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final long getId() {
        return id;
    }

    /**
     * Each set bit in mask keeps that field from bucket and ignores the matching argument: 1 id, 2
     * displayName, 4 count, 8 dateAddedInMillis, 16 data. For example, mask 3 keeps the old id and
     * name and takes count, date and data from the arguments.
     */
    public static Bucket copyWithDefaults(Bucket bucket, long id, String displayName, int count,
                                          long dateAddedInMillis, Uri data, int mask, Object ob) {
        return bucket.copy((mask & 1) != 0 ? bucket.id : id, (mask & 2) != 0 ? bucket.displayName : displayName, (mask & 4) != 0 ? bucket.count : count, (mask & 8) != 0 ? bucket.dateAddedInMillis : dateAddedInMillis, (mask & 16) != 0 ? bucket.data : data);
    }

    public final Bucket copy(long id, String displayName, int count, long dateAddedInMillis, Uri data) {
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        Intrinsics.checkParameterIsNotNull(data, "data");
        return new Bucket(id, displayName, count, dateAddedInMillis, data);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, and a non-Bucket is never equal; any other Bucket
        // must match in every field.
        if (this != other) {
            if (other instanceof Bucket) {
                Bucket bucket = (Bucket)other;
                if (id != bucket.id || !Intrinsics.areEqual(displayName, bucket.displayName) || count != bucket.count || dateAddedInMillis != bucket.dateAddedInMillis || !Intrinsics.areEqual(data, bucket.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        String displayName = this.displayName;
        // A long is folded to an int by xoring its high 32 bits into its low ones; id 5 gives 5,
        // because its high half is zero.
        int hashCode = (int)(id ^ id >>> 32);
        int hashCode2 = 0;
        if (displayName != null) {
            hashCode2 = displayName.hashCode();
        }
        int hashCode3 = (((hashCode * 31 + hashCode2) * 31 + count) * 31);
        long dateAddedInMillis = this.dateAddedInMillis;
        Uri data = this.data;
        // The sum is taken in long arithmetic before the cast, and then the uri hash is mixed in
        // with the same multiplier of 31.
        return (int)(hashCode3 + (dateAddedInMillis ^ dateAddedInMillis >>> 32)) * 31 + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Bucket(id=" + id + ", displayName=" + displayName + ", count="
                + count + ", dateAddedInMillis=" + dateAddedInMillis + ", data=" + data + ")";
    }
}
