/*
 * Declares three receiver-based accessors on top of Kotlin's KProperty; implementations supply the
 * reading.
 */
package unnamed;

/**
 * A reference to a mutable property of a receiver: get reads it, lookup is its call form, and
 * getRequestType gives its getter.
 */
public interface ChainedProperty extends KProperty {
    Object get(Object receiver);

    Object lookup(Object receiver);

    PropertyBase.RequestType getRequestType();
}
