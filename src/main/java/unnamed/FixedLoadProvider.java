/*
 * Bundles the three parts of a load, fixed at construction. The model loader and transcoder are
 * returned as given, and the four encoder and decoder getters each pass straight through to the
 * data load provider's method of the same name. It keeps no other state.
 */
package unnamed;

import java.io.File;

/**
 * A load provider made of a model loader, a transcoder and the data load provider of the pair.
 */
public class FixedLoadProvider<A, T, Z, R> implements LoadProvider<A, T, Z, R> {
    public final ModelLoader<A, T> modelLoader;
    public final ResourceTranscoder<Z, R> transcoder;
    public final DataLoadProvider<T, Z> dataLoadProvider;

    public FixedLoadProvider(ModelLoader<A, T> modelLoader, ResourceTranscoder<Z, R> transcoder,
            DataLoadProvider<T, Z> dataLoadProvider) {
        // Each part is checked as it is stored, so a null fails at construction, with a message
        // naming it, rather than later during a load.
        if (modelLoader == null) throw new NullPointerException("ModelLoader must not be null");
        this.modelLoader = modelLoader;
        if (transcoder == null) throw new NullPointerException("Transcoder must not be null");
        this.transcoder = transcoder;
        if (dataLoadProvider == null) throw new NullPointerException("DataLoadProvider must not be null");
        this.dataLoadProvider = dataLoadProvider;
    }

    @Override
    public ModelLoader<A, T> getFetcher() {
        return modelLoader;
    }

    @Override
    public ResourceTranscoder<Z, R> getTranscoder() {
        return transcoder;
    }

    @Override
    public ResourceDecoder<File, Z> getFileEncoder() {
        return dataLoadProvider.getFileEncoder();
    }

    @Override
    public ResourceDecoder<T, Z> getDecoder() {
        return dataLoadProvider.getDecoder();
    }

    @Override
    public StreamEncoder<T> getStreamEncoder() {
        return dataLoadProvider.getStreamEncoder();
    }

    @Override
    public ResourceEncoder<Z> getFileResourceDecoder() {
        return dataLoadProvider.getFileResourceDecoder();
    }
}
