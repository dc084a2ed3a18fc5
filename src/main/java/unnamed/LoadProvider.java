/*
 * Extends DataLoadProvider with accessors for a model loader and a resource transcoder.
 */
package unnamed;

public interface LoadProvider<A, T, Z, R> extends DataLoadProvider<T, Z> {
        ModelLoader<A, T> getFetcher();
        ResourceTranscoder<Z, R> getTranscoder();
}
