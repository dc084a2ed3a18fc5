/*
 * A plain value pair; from and to are stored as given, with no check that from comes before to.
 */
package unnamed;

/**
 * Which images the card finder loads: those added between two times, in milliseconds. A bound of
 * Long.MIN_VALUE is open.
 */
public final class FileSelector {
    public final long from;
    public final long to;

    public FileSelector(long from, long to) {
        this.from = from;
        this.to = to;
    }
}
