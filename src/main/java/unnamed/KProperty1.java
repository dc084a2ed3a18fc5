/*
 * Property reference with one receiver: get reads the property's value from a T.
 */
package unnamed;

/**
 * A reference to a property that is read from a receiver of type T.
 */
public interface KProperty1<T, R> extends KProperty<R>, Function1<T, R> {
    R get(T receiver);
}
