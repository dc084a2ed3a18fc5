/*
 * Stateless check, shared through INSTANCE, that completes the emitter when external storage is
 * mounted and otherwise errors with NoSdCardException.
 */
package unnamed;

import android.os.Environment;

public final class ExternalStorageChecker implements ThrowingConsumer {
    public static final ExternalStorageChecker INSTANCE = new ExternalStorageChecker();

    @Override
    public final void accept(CompletableEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // "mounted" is the value of Environment.MEDIA_MOUNTED, so any other state, such as removed
        // or read-only, takes the error branch.
        if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            // Both branches stay silent once the emitter is disposed.
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        } else if (!emitter.isDisposed()) {
            emitter.onError(new NoSdCardException());
        }

    }
}
