package unnamed;

/**
 * An object that has a label and a description.
 */
public interface Labeled {
    /**
     * @return the label
     */
    String getLabel();

    /**
     * @return the description
     */
    String getDescription();
}
