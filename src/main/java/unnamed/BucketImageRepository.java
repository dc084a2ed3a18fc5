/*
 * Declares one method, which returns a Single that emits the loaded image or an error.
 */
package unnamed;

/**
 * Loads a picked image to check that it can be used.
 */
public interface BucketImageRepository {
    Single<BucketImage> load(BucketImage image);
}
