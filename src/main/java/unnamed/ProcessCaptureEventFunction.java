/*
 * Function object bound to one PictureCaptureController. Invoke casts its argument to
 * AbstractBase, forwards it with the controller to PictureCaptureController.processCaptureEvent
 * and returns Unit. GetName, getOwner and getSignature supply the reflective metadata.
 */
package unnamed;

public final class ProcessCaptureEventFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object p1) {
        this.processCaptureEvent((AbstractBase)p1);
        return Unit.INSTANCE;
    }

    public final void processCaptureEvent(AbstractBase p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        PictureCaptureController.processCaptureEvent((PictureCaptureController)this.receiver, p1);
    }

    public ProcessCaptureEventFunction(PictureCaptureController receiver) {
        // FunctionReference keeps arity 1 and the receiver, and processCaptureEvent reads the
        // controller back from receiver.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "processCaptureEventOnMain";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(PictureCaptureController.class);
    }

    @Override
    public final String getSignature() {
        return "processCaptureEventOnMain(Lcom/mitavik/mobile/uicomponents/internal/scenario/image/ImageCaptureEvent;)V";
    }
}
