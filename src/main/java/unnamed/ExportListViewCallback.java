/*
 * Wraps a call to smoothScrollToLastPosition on one ExportErrorView as a function that takes no
 * argument and returns Unit. The name, owner and signature describe that method for reflection.
 */
package unnamed;

/**
 * Bound function reference to ExportErrorView.smoothScrollToLastPosition.
 */
public final class ExportListViewCallback extends FunctionReference implements Function0<Unit> {
    public ExportListViewCallback(ExportErrorView view) {
        // Arity 0, with the view stored as the receiver that invoke casts back.
        super(0, view);
    }

    @Override
    public final String getName() {
        return "smoothScrollToLastPosition";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(ExportErrorView.class);
    }

    @Override
    public final String getSignature() {
        return "smoothScrollToLastPosition()V";
    }

    @Override
    public final Unit invoke() {
        ((ExportErrorView) this.receiver).smoothScrollToLastPosition();
        return Unit.INSTANCE;
    }
}
