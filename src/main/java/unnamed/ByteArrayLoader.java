/*
 * Model loader that serves a byte array as an InputStream by giving the array and the loader's
 * cache key to a ByteArrayFetcher; the requested width and height are ignored. Its factory builds
 * a fresh loader with an empty key on each call and has nothing to release on teardown.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * A model loader for using arrays of bytes as data directly.
 */
public class ByteArrayLoader implements FileModel<byte[]> {

  public final String cacheKey;

  public ByteArrayLoader() {
    this("");
  }

  @Deprecated
  public ByteArrayLoader(String cacheKey) {
    this.cacheKey = cacheKey;
  }

  @Override
  public DataFetcher<InputStream> getResourceFetcher(byte[] model, int width, int height) {
    return new ByteArrayFetcher(model, cacheKey);
  }

  public static class ByteArrayLoaderFactory implements ModelLoaderFactory<byte[], InputStream> {

    @Override
    public ModelLoader<byte[], InputStream> build(Context context, ResourceRegistry resourceRegistry) {
      return new ByteArrayLoader();
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
