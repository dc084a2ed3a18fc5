/*
 * Contract for looking up a serializer for a given class.
 */
package unnamed;

public interface Provider {

    <T> Serializer<T> provide(Class<T> clazz);
}
