package unnamed;

import java.io.File;

/**
 * Callback that receives a file.
 */
public interface FileCallback {
    /**
     * Called once the file can be used.
     */
    void onFileReady(File file);
}
