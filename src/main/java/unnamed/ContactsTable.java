package unnamed;

/**
 * Marks a class that names the contacts table.
 */
public interface ContactsTable {
}
