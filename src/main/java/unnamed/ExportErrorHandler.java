/*
 * Kotlin function-reference object bound to an ExportDataPresenter that stands for its
 * onExportError(Throwable) method. getName, getOwner and getSignature describe that target, and
 * invoke passes the error on to ExportDataPresenter.forwardExportError, then returns Unit.
 */
package unnamed;

public final class ExportErrorHandler extends FunctionReference implements Function1 {
    public ExportErrorHandler(ExportDataPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onExportError";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(ExportDataPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onExportError(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object error) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        this.reportError((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void reportError(Throwable p1) {
        Intrinsics.byte_(p1, "p1");
        ExportDataPresenter.forwardExportError((ExportDataPresenter) this.receiver, p1);
    }
}
