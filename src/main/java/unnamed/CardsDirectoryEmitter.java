/*
 * Emits the Cards folder under external storage as the single value when it exists, and completes
 * with no value otherwise.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public final class CardsDirectoryEmitter<T> implements ThrowingEmitter<T> {

  public static final CardsDirectoryEmitter INSTANCE = new CardsDirectoryEmitter<>();

  @Override
  public final void subscribe(ResultObserver<T> emitter) {
    Intrinsics.checkNotNullParameter(emitter, "emitter");
    File externalStorageDirectory = Environment.getExternalStorageDirectory();
    File directory = new File(externalStorageDirectory, "VendorApp/Cards/");
    // Once the observer is disposed, nothing is signalled at all.
    if (!emitter.isDisposed()) {
      if (directory.exists()) {
        // The cast is unchecked, so subscribers must expect T to be a File.
        emitter.onSuccess((T) directory);
      } else {
        emitter.onComplete();
      }
    }
  }
}
