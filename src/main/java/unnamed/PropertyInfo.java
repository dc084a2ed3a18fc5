package unnamed;

/**
 * KProperty under the name that some files use.
 */
public interface PropertyInfo extends KProperty {
}
