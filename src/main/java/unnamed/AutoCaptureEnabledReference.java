/*
 * Adapts AutoCapturePresenter.onAutoCaptureEnabledChanged into a one-argument function object. The
 * untyped invoke unboxes a Boolean and hands it to the presenter, which returns a
 * ViewState-to-ViewState reducer. getName, getOwner and getSignature describe the target method
 * for reflection.
 */
package unnamed;

public final class AutoCaptureEnabledReference extends FunctionReference implements Function1 {
    public AutoCaptureEnabledReference(AutoCapturePresenter receiver) {
        // The 1 is the arity, matching the single boolean parameter.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "onAutoCaptureEnabledChanged";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(AutoCapturePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onAutoCaptureEnabledChanged(Z)Lkotlin/jvm/functions/Function1;";
    }

    public final Function1<ViewState, ViewState> invoke(boolean p0) {
        return ((AutoCapturePresenter) this.receiver).onAutoCaptureEnabledChanged(p0);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Boolean argument fails the cast, and a null one fails on unboxing.
        return invoke(((Boolean) o).booleanValue());
    }
}
