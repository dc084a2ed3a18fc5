package unnamed;

import java.io.InputStream;

/**
 * A model loader that opens an input stream for its model.
 */
public interface FileModel<T> extends ModelLoader<T, InputStream> {
}
