/*
 * Two entry points: updates and deletes return an int, inserts a long.
 */
package unnamed;

/**
 * A compiled SQL statement that changes rows: runs as an update or delete, or as an insert.
 */
public interface CompiledStatement {
    int executeUpdateDelete();

    long executeInsert();
}
