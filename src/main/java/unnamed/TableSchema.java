package unnamed;

/**
 * Marks a class that holds the CREATE statements of a database table.
 */
public interface TableSchema {
}
