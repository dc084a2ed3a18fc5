package unnamed;

/**
 * Loads a bucket image as a single result or as a maybe.
 */
public interface Loader2 {

    SingleTask<BucketImage> loadSingle(BucketImage image);

    MaybeTask<BucketImage> loadCompletable(BucketImage image);

}
