package unnamed;

/**
 * Consumer under the name that some files use.
 */
public interface ItemConsumer<T> extends Consumer<T> {
}
