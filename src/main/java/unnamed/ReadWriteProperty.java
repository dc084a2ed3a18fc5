/*
 * Separates a property's storage from the object that holds it. Both getValue and setValue receive
 * that holder and the property being accessed.
 */
package unnamed;

/**
 * A delegate that reads and writes a property's value for the object that holds it.
 */
public interface ReadWriteProperty<T, V> {
    V getValue(T thisRef, KProperty<?> property);

    void setValue(T thisRef, KProperty<?> property, V value);
}
