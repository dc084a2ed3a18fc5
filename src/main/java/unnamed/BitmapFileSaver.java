/*
 * Saves a captured business-card bitmap to a file whose name depends on the card side, and emits
 * that file through a Single. The writing is done by BitmapSaver2, which reaches the saver's
 * context through the static getContext accessor. The work is subscribed on the io scheduler, so
 * the caller's thread never does the file work.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class BitmapFileSaver implements BitmapSaver {
   public final Context context;
   public final SchedulerProvider schedulerProvider;

   @Override
   public Single<File> saveBitmap(Bitmap bitmap, BusinessCardSide side) {
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      Intrinsics.checkNotNullParameter(side, "side");
      // FRONT maps to capture.jpg and BACK to capture_back.jpg, so each new capture of the same
      // side reuses one file name; any other value throws NoWhenBranchMatchedException.
      String name;
      switch(side) {
      case FRONT:
         name = "capture.jpg";
         break;
      case BACK:
         name = "capture_back.jpg";
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      Single<File> result = this.saveImageBufferToFile(bitmap, name).subscribeOn(this.schedulerProvider.io());
      Intrinsics.checkNotNullExpressionValue(result, "saveImageBufferToFile(bi…n(schedulerProvider.io())");
      return result;
   }

   /**
    * Nothing is written when this returns; Single.create runs the BitmapSaver2 callback only once
    * the Single is subscribed.
    */
   public final Single<File> saveImageBufferToFile(Bitmap bitmap, String fileName) {
      Single result = Single.create(new BitmapSaver2(this, fileName, bitmap));
      Intrinsics.checkNotNullExpressionValue(result, "Single.create { emitter …        }\n        }\n    }");
      return result;
   }

   public BitmapFileSaver(Context context, SchedulerProvider schedulerProvider) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      this.context = context;
      this.schedulerProvider = schedulerProvider;
   }

   // Gives the file-writing callback access to the saver's context.
   public static final Context getContext(BitmapFileSaver saver) {
      return saver.context;
   }
}
