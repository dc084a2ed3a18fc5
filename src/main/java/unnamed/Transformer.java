/*
 * Interface pairing an id with a Resource transform taking height before width.
 */
package unnamed;

/**
 * Resource transformer.
 */
public interface Transformer<T> {
    String getId();
    Resource<T> transform(Resource<T> resource, int height, int width);
}
