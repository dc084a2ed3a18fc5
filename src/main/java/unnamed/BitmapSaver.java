/*
 * Declares saving a bitmap for one card side, with the written File delivered through a Single.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public interface BitmapSaver {
   Single<File> saveBitmap(Bitmap bitmap, BusinessCardSide side);
}
