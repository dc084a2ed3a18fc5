package unnamed;

import java.net.URL;

/**
 * A wrapper for a {@link ModelLoader} that handles {@link java.net.URL}s by converting them to
 * {@link GlideUrl}s.
 *
 * @param <T> The type of data that will be loaded by the wrapped {@link ModelLoader}.
 */
public class UrlModelLoader<T> implements ModelLoader<URL, T> {
  public final ModelLoader<GlideUrl, T> delegate;

  public UrlModelLoader(ModelLoader<GlideUrl, T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public DataFetcher<T> getResourceFetcher(URL model, int width, int height) {
    // Each call wraps the URL in a new GlideUrl. Width and height pass through unchanged.
    return delegate.getResourceFetcher(new GlideUrl(model), width, height);
  }
}
