/*
 * invoke calls scrollToLastPosition, which casts the inherited receiver field to RecognitionView2
 * and calls smoothScrollToLastPosition on it. getName, getOwner and getSignature report that same
 * target method and its no-argument, void descriptor.
 */
package unnamed;

/**
 * Callable reference to RecognitionView2.smoothScrollToLastPosition bound to one view; arity 0,
 * returns Unit.
 */
public final class SmoothScrollReference extends FunctionReference implements Function0 {
    public SmoothScrollReference(RecognitionView2 viewInterface) {
        super(0, viewInterface);
    }

    @Override
    public final String getName() {
        return "smoothScrollToLastPosition";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(RecognitionView2.class);
    }

    @Override
    public final String getSignature() {
        return "smoothScrollToLastPosition()V";
    }

    @Override
    public Object invoke() {
        scrollToLastPosition();
        return Unit.INSTANCE;
    }

    /**
     * Throws ClassCastException if the receiver is not a RecognitionView2.
     */
    public final void scrollToLastPosition() {
        ((RecognitionView2) this.receiver).smoothScrollToLastPosition();
    }
}
