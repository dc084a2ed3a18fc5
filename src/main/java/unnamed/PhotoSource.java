package unnamed;

/**
 * Represents capture source.
 */
public enum PhotoSource {
    /**
     * Where a photo being processed came from.
     */
    CAMERA, GALLERY, SHARED, STANDALONE
}
