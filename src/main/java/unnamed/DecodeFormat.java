/*
 * Three bitmap preferences. DEFAULT picks RGB_565, which uses two bytes per pixel against four for
 * ARGB_8888.
 */
package unnamed;

/**
 * The bitmap configuration decoders prefer.
 */
public enum DecodeFormat {
    ALWAYS_ARGB_8888,
    PREFER_RGB_565,
    PREFER_ARGB_8888;

    public static final DecodeFormat DEFAULT = PREFER_RGB_565;
}
