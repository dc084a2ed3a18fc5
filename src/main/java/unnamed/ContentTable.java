package unnamed;

/**
 * Marks a class that names a table of the card database and its content URI.
 */
public interface ContentTable {
}
