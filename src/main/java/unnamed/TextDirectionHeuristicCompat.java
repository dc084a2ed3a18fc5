/*
 * Callers pass the whole text and pick the slice with start and count.
 */
package unnamed;

/**
 * Decides whether a stretch of text reads right to left.
 */
public interface TextDirectionHeuristicCompat {
    boolean isRtl(CharSequence string, int start, int count);
}
