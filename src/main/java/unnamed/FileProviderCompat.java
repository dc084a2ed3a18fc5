package unnamed;

import android.support.v4.content.FileProvider;

/**
 * The support library's file provider, which hands out content: URIs for the app's files.
 */
public class FileProviderCompat extends FileProvider {
}
