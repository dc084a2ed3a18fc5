/*
 * Writes a bitmap as a JPEG at quality 100 and emits the written File to a single-value
 * subscriber. When external storage is mounted, the file goes into the temp photos directory from
 * StorageUtils. Otherwise it goes to the app's private files, through the context that
 * BitmapFileSaver supplies. Any failure, whether opening, compressing or flushing, is emitted as
 * an error. Neither success nor error is emitted once the emitter is disposed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver2 implements SingleOnSubscribe<File> {
   public final BitmapFileSaver contextProvider;
   public final String fileName;
   public final Bitmap bitmap;

   @Override
   public final void subscribe(SingleEmitter2<File> emitter) {
      Intrinsics.checkParameterIsNotNull(emitter, "emitter");

      try {
         // The literal equals Environment.MEDIA_MOUNTED. Every other state, including read-only
         // mounting, takes the private-storage branch.
         if (Intrinsics.areEqual("mounted", Environment.getExternalStorageState())) {
            // This runs before the stream is opened so that the target directory is in place.
            // FileOutputStream overwrites an existing file of the same name.
            StorageUtils.createTempPhotosDirectory();
            File internalFile = new File(StorageUtils.getTempPhotosPath(), this.fileName);
            FileOutputStream fosInternal = new FileOutputStream(internalFile);
            Throwable error = null;

            try {
               this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fosInternal);
               fosInternal.flush();
               Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
               // The error is kept so the finally block can pass it to closeAndSuppress together
               // with the stream. It is then rethrown to the outer catch, which emits it.
               error = e;
               throw e;
            } finally {
               Closer.closeAndSuppress(fosInternal, error);
            }

            if (!emitter.isDisposed()) {
               emitter.onSuccess(internalFile);
            }
         } else {
            Context context = BitmapFileSaver.getContext(this.contextProvider);
            String name = this.fileName;
            // Mode 0 is Context.MODE_PRIVATE: the file is private to the app and replaces any
            // earlier file of that name.
            FileOutputStream stream = context.openFileOutput(name, 0);
            Throwable error = null;

            try {
               this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
               stream.flush();
               Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
               error = e;
               throw e;
            } finally {
               Closer.closeAndSuppress(stream, error);
            }

            if (!emitter.isDisposed()) {
               // openFileOutput takes only a name, so the File handed out is resolved afterwards
               // with getFileStreamPath for the same name.
               File savedFile = BitmapFileSaver.getContext(this.contextProvider).getFileStreamPath(this.fileName);
               emitter.onSuccess(savedFile);
            }
         }
      } catch (Throwable e) {
         if (!emitter.isDisposed()) {
            emitter.onError(e);
         }
      }

   }

   public BitmapSaver2(BitmapFileSaver saver, String fileName, Bitmap bitmap) {
      this.contextProvider = saver;
      this.fileName = fileName;
      this.bitmap = bitmap;
   }
}
