package unnamed;

/**
 * Represents the orientation of an image's contents.
 */
public enum ImageOrientation {
    /** No rotation. */
    NORMAL,
    /** 90 degrees rotation. */
    ROTATION_90,
    /** 180 degrees rotation. */
    ROTATION_180,
    /** 270 degrees rotation. */
    ROTATION_270,
}
