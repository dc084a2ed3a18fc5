package unnamed;

/**
 * Marks a class that uses the full-text search table fts.
 */
public interface FtsColumns {
}
