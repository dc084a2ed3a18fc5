/*
 * Checks the path on each subscription and emits it as the one result when it exists, or else
 * completes without a value. A subscriber that is already disposed gets nothing.
 */
package unnamed;

import java.io.File;

/**
 * Emits the given file when it exists, or completes empty.
 */
public final class FindFileOnSubscribe<T> implements ThrowingEmitter<File> {
    public final File path;

    public FindFileOnSubscribe(File path) {
        this.path = path;
    }

    @Override
    public final void subscribe(ResultObserver<File> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (emitter.isDisposed()) {
            return;
        }
        if (this.path.exists()) {
            emitter.onSuccess(this.path);
        } else {
            emitter.onComplete();
        }
    }
}
