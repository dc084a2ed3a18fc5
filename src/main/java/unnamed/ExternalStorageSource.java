/*
 * Emits the parent of the app's external files directory, or completes with no value when no such
 * directory exists. Disposal is checked after the lookup, so a disposed subscriber receives
 * neither signal.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ExternalStorageSource<T> implements ThrowingEmitter<File> {

  @Override
  public final void subscribe(ResultObserver<File> emitter) {
    jBa.byte_(emitter, "emitter");
    Context context = ExternalStorageRepository.getContext(ExternalStorageSource.this.contextHolder);
    File externalFilesDir = context.getExternalFilesDir((String) null);
    File file = externalFilesDir;
    // getExternalFilesDir returns null when external storage is unavailable, and that null is
    // carried through instead of calling getParentFile on it.
    file = file != null ? file.getParentFile() : null;
    if (emitter.isDisposed()) {
      return;
    }
    //noinspection ConstantConditions
    if (file != null && (file == null || file.exists())) {
      emitter.onSuccess(file);
    } else {
      emitter.onComplete();
    }
  }

  public ExternalStorageSource(ExternalStorageRepository contextHolder) {
    this.contextHolder = contextHolder;
  }

  public final ExternalStorageRepository contextHolder;
}
