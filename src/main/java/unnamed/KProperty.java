/*
 * Property reference whose only member here reports the property's name.
 */
package unnamed;

/**
 * A reference to a property.
 */
public interface KProperty<R> extends KCallable {
    String getName();
}
