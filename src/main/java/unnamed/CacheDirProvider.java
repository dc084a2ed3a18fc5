/*
 * Resolves the app cache directory, or a named subdirectory of it, for the directory-provider
 * contract.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheDirProvider implements CacheDirectoryFactory.DirectoryProvider {
    public final Context context;
    public final String subDirectory;

    public CacheDirProvider(Context context, String subDirectory) {
        this.context = context;
        this.subDirectory = subDirectory;
    }

    @Override
    public File getDirectory() {
        File directoryCache = context.getCacheDir();

        // When the context gives no cache directory, null is returned rather than a path.
        if (directoryCache == null) {
            return null;
        } else {
            // A null subDirectory means the cache directory itself; the File is only a path and
            // the subdirectory is not created here.
            File directory = subDirectory != null ? new File(directoryCache, subDirectory) : directoryCache;
            return directory;
        }
    }
}
