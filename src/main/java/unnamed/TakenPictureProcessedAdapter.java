/*
 * Adapts a generic two-argument call into a call on PictureCaptureController. invoke casts its
 * arguments to a Bitmap and a Point array and passes them, together with the stored receiver, to
 * notifyTakenPictureProcessed. The name, owner and signature methods describe the bound target by
 * its name, its owning class and its JVM descriptor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

public final class TakenPictureProcessedAdapter extends BoundMethodReference implements Combiner {
    public TakenPictureProcessedAdapter(PictureCaptureController controller) {
        // Arity 2, with the controller as the bound receiver that is read back later.
        super(2, controller);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Arguments of the wrong type throw ClassCastException here.
        this.onTakenPictureProcessed((Bitmap) first, (Point[]) second);
        return VoidResult.INSTANCE;
    }

    public final void onTakenPictureProcessed(Bitmap p1, Point[] points) {
        // The bitmap must be non-null; points is passed on without a check.
        ParameterChecks.checkNotNull(p1, "p1");
        PictureCaptureController.notifyTakenPictureProcessed((PictureCaptureController) this.receiver, p1, points);
    }

    @Override
    public final String getName() {
        return "onTakenPictureProcessedOnMain";
    }

    @Override
    public final ClassInfo getOwner() {
        return ClassInfoLookup.forClass(PictureCaptureController.class);
    }

    @Override
    public final String getSignature() {
        return "onTakenPictureProcessedOnMain(Landroid/graphics/Bitmap;[Landroid/graphics/Point;)V";
    }
}
