/*
 * Loads a bucket image as a Single, or as a Maybe that may complete empty.
 */
package unnamed;

public interface Loader2 {

    Single<BucketImage> loadSingle(BucketImage image);

    Maybe<BucketImage> loadCompletable(BucketImage image);

}
