/*
 * On each subscribe, builds a File from StorageUtils.getRootPath() and emits it through onSuccess
 * if it exists, or calls onComplete if not. Nothing is signalled once the emitter is disposed, and
 * one shared INSTANCE serves every subscriber.
 */
package unnamed;

import java.io.File;

/**
 * Emits the folder where an earlier version kept its files on shared storage, or completes empty
 * when it does not exist.
 */
public final class SourceFileOnSubscribe<T> implements ThrowingEmitter<File> {
    public static final SourceFileOnSubscribe INSTANCE = new SourceFileOnSubscribe();

    @Override
    public final void subscribe(ResultObserver<File> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        File file = new File(StorageUtils.getRootPath());
        if (emitter.isDisposed()) {
            return;
        }
        if (file.exists()) {
            emitter.onSuccess(file);
        } else {
            emitter.onComplete();
        }
    }
}
