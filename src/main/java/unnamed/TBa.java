package unnamed;

/**
 * A reference to a property, under the name that some files use.
 */
public interface TBa {
}
