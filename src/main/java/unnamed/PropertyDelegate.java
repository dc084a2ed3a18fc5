package unnamed;

/**
 * ReadWriteProperty under the name that some files use.
 */
public interface PropertyDelegate<T, V> extends ReadWriteProperty<T, V> {
}
