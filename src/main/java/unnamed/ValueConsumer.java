package unnamed;

/**
 * Consumer under the name that some files use. (Adapting a function to a consumer is
 * FunctionConsumer's work.)
 */
public interface ValueConsumer<T> extends Consumer<T> {
}
