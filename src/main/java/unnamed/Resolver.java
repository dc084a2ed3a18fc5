package unnamed;

public interface Resolver {

    /**
     * Takes a bucket name and returns a Completion for it.
     */
    Completion resolve(String bucketName);
}
