package unnamed;

/**
 * Marks a class that uses the columns of the contacts table.
 */
public interface ContactColumns {
}
