/*
 * Provides a perspective-correction step for bitmaps as an RxJava Single that runs on the
 * computation scheduler. A null document boundary emits the input bitmap unchanged. Otherwise
 * cropBitmap builds a Single whose work is done by CropBitmapOnSubscribe, which receives this
 * cropper, the bitmap and the boundary.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

public final class BitmapCropper implements BitmapCorrector {

  public static final Companion Companion = new Companion(null);
  public final Context context;
  public final SchedulerProvider schedulers;

  public BitmapCropper(Context context, SchedulerProvider schedulers) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    this.context = context;
    this.schedulers = schedulers;
  }

  /**
   * Static accessor to the context for code outside this class.
   */
  public static final Context getContext(BitmapCropper cropper) {
    return cropper.context;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }

  @Override
  public Single<Bitmap> correctPerspective(final Bitmap bitmap, final Point[] documentBoundary) {
    Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    Single<Bitmap> source;
    // A null boundary means there is nothing to crop, so the original bitmap is passed through as
    // it is.
    if (documentBoundary == null) {
      source = Single.just(bitmap);
    }
    else {
      source = this.cropBitmap(bitmap, documentBoundary);
    }

    // subscribeOn applies to both branches, so the crop work starts on the computation scheduler
    // rather than on the caller's thread.
    Single result = source.subscribeOn(schedulers.computation());
    Intrinsics.checkNotNullExpressionValue(result, "when (documentBoundary) …schedulers.computation())");
    return result;
  }

  public final Single<Bitmap> cropBitmap(final Bitmap bitmap, final Point[] boundary) {

    // The work is deferred: nothing is cropped until the returned Single is subscribed.
    Single result = Single.create(new CropBitmapOnSubscribe(this, bitmap, boundary));
    Intrinsics.checkNotNullExpressionValue(result, "Single.create { emitter …wBitmap)\n        }\n\n    }");
    return result;
  }
}
