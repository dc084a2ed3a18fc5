package unnamed;

/**
 * Base of the references to mutable properties.
 */
public abstract class AbstractBase2 extends PropertyReference2 {
}
