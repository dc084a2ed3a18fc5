/*
 * Models one file system change as a typed event carrying the file it touched. The abstract base
 * holds the file, and each final subclass stands for one kind of change: access, modify, attribute
 * change, close, open, move, create, delete, and the watched path's own deletion or move. Callers
 * tell the kinds apart by subclass alone, since none adds a field or behaviour.
 */
package unnamed;

import java.io.File;

/**
 * A change that a FileObserver saw on a file, one subclass per event mask bit.
 */
public abstract class FileEvent {
    /**
     * Never null: the constructor rejects a null file before storing it, so every subclass can
     * rely on it.
     */
    public final File file;

    public FileEvent(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

    public static final class AccessFileEvent extends FileEvent {
        public AccessFileEvent(File file) {
            super(file);
        }
    }

    public static final class ModifyFileEvent extends FileEvent {
        public ModifyFileEvent(File file) {
            super(file);
        }
    }

    public static final class AttribFileEvent extends FileEvent {
        public AttribFileEvent(File file) {
            super(file);
        }
    }

    public static final class CloseWriteFileEvent extends FileEvent {
        public CloseWriteFileEvent(File file) {
            super(file);
        }
    }

    public static final class CloseNoWriteFileEvent extends FileEvent {
        public CloseNoWriteFileEvent(File file) {
            super(file);
        }
    }

    public static final class OpenFileEvent extends FileEvent {
        public OpenFileEvent(File file) {
            super(file);
        }
    }

    public static final class MovedFromFileEvent extends FileEvent {
        public MovedFromFileEvent(File file) {
            super(file);
        }
    }

    public static final class MovedToFileEvent extends FileEvent {
        public MovedToFileEvent(File file) {
            super(file);
        }
    }

    public static final class CreateFileEvent extends FileEvent {
        public CreateFileEvent(File file) {
            super(file);
        }
    }

    public static final class DeleteFileEvent extends FileEvent {
        public DeleteFileEvent(File file) {
            super(file);
        }
    }

    public static final class DeleteSelfFileEvent extends FileEvent {
        public DeleteSelfFileEvent(File file) {
            super(file);
        }
    }

    public static final class MoveSelfFileEvent extends FileEvent {
        public MoveSelfFileEvent(File file) {
            super(file);
        }
    }
}
