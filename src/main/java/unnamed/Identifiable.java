package unnamed;

/**
 * Identifiable object.
 */
public interface Identifiable<T> {

    /**
     * @return identifier
     */
    String getId();
}
