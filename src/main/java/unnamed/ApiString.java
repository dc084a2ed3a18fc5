/*
 * Immutable holder for a description string that is set once in the constructor.
 */
package unnamed;

/**
 * A string that an SDK API carries with its description.
 */
public class ApiString {
    public final String description;

    public ApiString(String description) {
        this.description = description;
    }
}
