/*
 * Lets code that holds such an object reach its underlying Java Class.
 */
package unnamed;

/**
 * Something that stands for a Java class.
 */
public interface ClassContainer {
    Class<?> getJClass();
}
