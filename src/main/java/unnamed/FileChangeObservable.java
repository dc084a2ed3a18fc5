/*
 * Turns changes to one file into FileEvent emissions. On subscribe it makes a FileEventObserver
 * for the file's absolute path and event mask, ties it to the emitter, and starts watching. Each
 * subscription gets its own observer.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class FileChangeObservable<T> implements EmitterSource<FileEvent> {


    public FileChangeObservable(File file, FileFilter filter, int eventMask) {
        this.file = file;
        this.filter = filter;
        this.eventMask = eventMask;
    }

    @Override
    public final void subscribe(DisposableEmitter<FileEvent> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        String absolutePath = this.file.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "absolutePath");
        FileEventObserver observer = new FileEventObserver(this, emitter, absolutePath, this.eventMask);
        // Watching stops when the emitter is disposed.
        ExportSubscription disposable = Disposables.fromAction(new StopWatchingAction(observer));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "Disposables.fromAction {\u2026Observer.stopWatching() }");
        // The disposable is registered before startWatching, so disposal at any point after
        // watching starts can stop it.
        emitter.setDisposable(disposable);
        observer.startWatching();
    }

    public final File file;
    public final FileFilter filter;
    public final int eventMask;
}
