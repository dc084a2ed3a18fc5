/*
 * Turns the observer's relative path into a File under the watched directory. It hands that File,
 * with the event mask, to the subclass's two-argument onEvent.
 */
package unnamed;

import android.os.FileObserver;

import java.io.File;

/**
 * A FileObserver that reports each event with the file it concerns, below the watched directory;
 * events without a path are dropped.
 */
public abstract class FileWatcher extends FileObserver {
    /**
     * Kept because FileObserver reports paths relative to this directory.
     */
    public final String path;

    public FileWatcher(String path, int mask) {
        super(path, mask);
        this.path = path;
    }

    public abstract void onEvent(int event, File file);

    @Override
    public void onEvent(int event, String relativePath) {
        if (relativePath != null) {
            onEvent(event, new File(path, relativePath));
        }
    }
}
