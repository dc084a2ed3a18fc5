/*
 * A function reference that wraps a PictureCaptureController as a one-argument function. invoke
 * casts its argument to Bitmap and forwards it to
 * PictureCaptureController.access$processTakenPictureOnBackground with the stored receiver, then
 * returns Unit. getName, getOwner and getSignature describe the target method for reflection.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PictureTakenFunction extends FunctionReference implements Function1 {
    public PictureTakenFunction(PictureCaptureController controller) {
        super(1, controller);
    }

    @Override
    public Object invoke(Object o) {
        onPictureTaken((Bitmap) o);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "processTakenPictureOnBackground";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(PictureCaptureController.class);
    }

    @Override
    public final String getSignature() {
        return "processTakenPictureOnBackground(Landroid/graphics/Bitmap;)V";
    }

    public final void onPictureTaken(Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(bitmap, "p1");
        PictureCaptureController.access$processTakenPictureOnBackground((PictureCaptureController) this.receiver, bitmap);
    }
}
