package unnamed;

/**
 * Implemented by anything that can supply a label of its own.
 */
public interface Labeled2
{
    /**
     * Get the string representation of this object.
     *
     * @return a label
     */
    String getLabel();
}
