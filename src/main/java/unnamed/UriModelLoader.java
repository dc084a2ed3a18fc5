package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * A model loader that opens a file descriptor for its model.
 */
public interface UriModelLoader<T> extends ModelLoader<T, ParcelFileDescriptor> {
}
