/*
 * Maps a list of buckets to a file change event that carries the list with both of its flags set
 * to true; the Object overload casts its argument and delegates, for generic callers.
 */
package unnamed;

import java.util.List;

/*
    BucketListMapper - mapper from bucket list to file change event
*/
    public final class BucketListMapper<T, R> implements Mapper {
    public static final BucketListMapper INSTANCE =
        new BucketListMapper();

    public final ImageEvents.FileChangeEvent apply(List<Bucket> buckets) {
        Intrinsics.checkParameterIsNotNull(buckets, "buckets");
        return new ImageEvents.FileChangeEvent(true, true, buckets);
    }

    @Override
    public Object apply(Object value) {
        return this.apply((List)value);
    }
}
