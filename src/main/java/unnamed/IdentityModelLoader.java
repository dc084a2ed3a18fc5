/*
 * Model loader whose fetcher returns the model itself as the loaded data, so nothing is read.
 * Width, height and priority are ignored, and cleanup and cancel have nothing to release.
 */
package unnamed;

public class IdentityModelLoader implements ModelLoader<LoadableModel, LoadableModel> {

  @Override
  public DataFetcher<LoadableModel> getResourceFetcher(final LoadableModel model, final int width, final int
      height) {
    return new IdentityFetcher(model);
  }

  private static class IdentityFetcher implements DataFetcher<LoadableModel> {
    public final LoadableModel model;

    public IdentityFetcher(LoadableModel model) {
      this.model = model;
    }

    @Override
    public String getId() {
      // The cache id comes from the model's key, so models with equal keys share an id.
      return String.valueOf(model.getKey());
    }

    @Override
    public LoadableModel loadData(Priority priority) {
      return model;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }
  }
}
