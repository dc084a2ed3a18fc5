/*
 * Unchecked failure for a class that has no factory; the message always carries the class's full
 * name, and the second constructor also keeps the underlying cause.
 */
package unnamed;

/**
 * Thrown when no factory can be found or made for a class.
 */
public class InjectorException extends RuntimeException {
    public InjectorException(Class<?> cls) {
        super("No factory could be found for class " + cls.getName());
    }

    public InjectorException(Class<?> cls, Throwable cause) {
        super("No factory could be found for class " + cls.getName(), cause);
    }
}
