/*
 * Joins a stream loader and a file descriptor loader for the same model into one loader of
 * ImageStreamSource. For each request it asks both for fetchers, then returns a fetcher that loads
 * the stream first and the descriptor second, tolerating a failure of one while the other can
 * still supply data. Cleanup, cancel and the id go to the inner fetchers.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Fetches both a stream and a file descriptor for a model, with whichever loaders it has.
 */
public class ImageVideoModelLoader<A> implements ModelLoader<A, ImageStreamSource> {
    public final ModelLoader<A, InputStream> streamLoader;
    public final ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader;

    public ImageVideoModelLoader(ModelLoader<A, InputStream> streamLoader,
            ModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader) {
        // One loader may be null, but not both.
        if (streamLoader == null && fileDescriptorLoader == null) {
            throw new NullPointerException("At least one of streamLoader and fileDescriptorLoader must be non null");
        }
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
    }

    @Override
    public DataFetcher<ImageStreamSource> getResourceFetcher(A model, int width, int height) {
        final DataFetcher<InputStream> streamFetcher = streamLoader != null
                ? streamLoader.getResourceFetcher(model, width, height) : null;
        final DataFetcher<ParcelFileDescriptor> fileDescriptorFetcher = fileDescriptorLoader != null
                ? fileDescriptorLoader.getResourceFetcher(model, width, height) : null;
        // Either loader may also give no fetcher for this model; with neither there is nothing to
        // load and null is returned.
        if (streamFetcher == null && fileDescriptorFetcher == null) return null;
        return new DataFetcher<ImageStreamSource>() {
            @Override
            public ImageStreamSource loadData(Priority priority) throws Exception {
                InputStream stream = null;
                if (streamFetcher != null) {
                    try {
                        stream = streamFetcher.loadData(priority);
                    } catch (Exception e) {
                        // Without a file descriptor to fall back on, the failure is the load's.
                        if (fileDescriptorFetcher == null) throw e;
                    }
                }
                // The descriptor is fetched even when the stream succeeded, so the source can
                // carry both. Its failure is thrown only when no stream was obtained; if the
                // stream had also failed, this later exception is the one reported.
                ParcelFileDescriptor fileDescriptor = null;
                if (fileDescriptorFetcher != null) {
                    try {
                        fileDescriptor = fileDescriptorFetcher.loadData(priority);
                    } catch (Exception e) {
                        if (stream == null) throw e;
                    }
                }
                return new ImageStreamSource(stream, fileDescriptor);
            }

            @Override
            public void cleanup() {
                // Both inner fetchers are cleaned up and cancelled, whichever of them actually
                // supplied data.
                if (streamFetcher != null) streamFetcher.cleanup();
                if (fileDescriptorFetcher != null) fileDescriptorFetcher.cleanup();
            }

            @Override
            public String getId() {
                // The stream fetcher's id wins; the descriptor fetcher is used only when there is
                // no stream fetcher, and the null check in getResourceFetcher ensures one of them
                // exists.
                return streamFetcher != null ? streamFetcher.getId() : fileDescriptorFetcher.getId();
            }

            @Override
            public void cancel() {
                if (streamFetcher != null) streamFetcher.cancel();
                if (fileDescriptorFetcher != null) fileDescriptorFetcher.cancel();
            }
        };
    }
}
