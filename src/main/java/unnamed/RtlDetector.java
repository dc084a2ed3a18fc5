package unnamed;

/**
 * Analyses a text to determine its layout direction.
 */
public interface RtlDetector {
    /**
     * Determines whether a region of text is right-to-left or not.
     *
     * @param text  the text
     * @param start the index of the start of the region
     * @param count the length of the region
     * @return a boolean, whether the text is right-to-left
     */
    boolean isRtl(final CharSequence text, final int start, final int count);
}
