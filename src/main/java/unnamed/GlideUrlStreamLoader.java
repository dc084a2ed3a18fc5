/*
 * Gives the image loader one fetcher per request, and that fetcher downloads the model's URL with
 * HttpURLConnection. loadData opens the connection, rejects any status outside 2xx and returns the
 * body stream. cleanup then closes that stream and the connection. cancel only sets a flag, which
 * loadData reads once before it sends the request.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Downloads an image from a web URL.
 */
public class GlideUrlStreamLoader implements FileModel<GlideUrl> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(final GlideUrl model, int width, int height) {
        // Each call builds a new fetcher, so connection, stream and canceled belong to a single
        // request.
        return new DataFetcher<InputStream>() {
            public HttpURLConnection connection;
            public InputStream stream;
            public volatile boolean canceled;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                connection = (HttpURLConnection) model.toURL().openConnection();
                // The connection allows 2500 ms to connect and 2500 ms between reads, and throws
                // if either is exceeded.
                connection.setConnectTimeout(2500);
                connection.setReadTimeout(2500);
                connection.setUseCaches(false);
                connection.setDoInput(true);
                // This check runs once, before getResponseCode sends the request, and returns null
                // instead of a stream.
                if (canceled) return null;
                int statusCode = connection.getResponseCode();
                // Integer division keeps the hundreds digit. For example, 204 / 100 = 2 passes,
                // while 304 / 100 = 3 throws with the status and message.
                if (statusCode / 100 != 2) {
                    throw new IOException("Request failed " + statusCode + ": " + connection.getResponseMessage());
                }
                stream = connection.getInputStream();
                return stream;
            }

            @Override
            public void cleanup() {
                Util.closeQuietly(stream);
                // connection is still null if loadData never reached openConnection, and this
                // check covers that case.
                if (connection != null) connection.disconnect();
            }

            @Override
            public String getId() {
                return model.getCacheKey();
            }

            @Override
            public void cancel() {
                canceled = true;
            }
        };
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, ResourceRegistry registry) {
            // A new loader is built on each call, and teardown has nothing to release.
            return new GlideUrlStreamLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
