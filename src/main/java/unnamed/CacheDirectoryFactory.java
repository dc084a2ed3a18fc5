/*
 * Holds only the callback interface that supplies a disk cache directory.
 */
package unnamed;

import java.io.File;

/**
 * The disk cache's directory, as the image-loading copy asks for it.
 */
public final class CacheDirectoryFactory {
    /**
     * Gives the directory of a disk cache, or null when there is none.
     */
    public interface DirectoryProvider {
        File getDirectory();
    }
}
