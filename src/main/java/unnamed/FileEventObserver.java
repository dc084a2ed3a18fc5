/*
 * Bridges FileWatcher callbacks into an Rx stream. Each event for the watched path is checked
 * against the owner's file filter and, while the emitter is still live, turned into the matching
 * FileEvent subtype and pushed to that emitter.
 */
package unnamed;

import java.io.File;

// Maps observer event masks to FileEvent instances and emits them
public final class FileEventObserver extends FileWatcher {
    /**
     * Only its inner filter field is used, through accept(file) once per event.
     */
    public final FileChangeObservable filter;
    public final DisposableEmitter<FileEvent> emitter;

    /**
     * path and mask go to FileWatcher, which decides what is watched. The filter holder and
     * emitter are kept for onEvent.
     */
    public FileEventObserver(FileChangeObservable fileFilterHolder, DisposableEmitter<FileEvent> emitter, String path, int mask) {
        super(path, mask);
        this.filter = fileFilterHolder;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(int event, File file) {
        FileEvent fileEvent;
        DisposableEmitter<FileEvent> currentEmitter = this.emitter;
        // Checking disposal first stops onNext from being called on a finished stream. Files the
        // filter rejects never reach the switch.
        if (!currentEmitter.isDisposed() && this.filter.filter.accept(file)) {
            // Each case is a single bit, so only an event value with exactly one of these bits set
            // matches. A combined value such as 3, which is 1 plus 2, falls through to default.
            switch (event) {
                case 1:
                    fileEvent = new FileEvent.AccessFileEvent(file);
                    break;
                case 2:
                    fileEvent = new FileEvent.ModifyFileEvent(file);
                    break;
                case 4:
                    fileEvent = new FileEvent.AttribFileEvent(file);
                    break;
                case 8:
                    fileEvent = new FileEvent.CloseWriteFileEvent(file);
                    break;
                case 16:
                    fileEvent = new FileEvent.CloseNoWriteFileEvent(file);
                    break;
                case 32:
                    fileEvent = new FileEvent.OpenFileEvent(file);
                    break;
                case 64:
                    fileEvent = new FileEvent.MovedFromFileEvent(file);
                    break;
                case 128:
                    fileEvent = new FileEvent.MovedToFileEvent(file);
                    break;
                case 256:
                    fileEvent = new FileEvent.CreateFileEvent(file);
                    break;
                case 512:
                    fileEvent = new FileEvent.DeleteFileEvent(file);
                    break;
                case 1024:
                    fileEvent = new FileEvent.DeleteSelfFileEvent(file);
                    break;
                case 2048:
                    fileEvent = new FileEvent.MoveSelfFileEvent(file);
                    break;
                // Unknown or combined event codes are dropped without emitting anything.
                default:
                    return;
            }
            this.emitter.onNext(fileEvent);
        }
    }
}
