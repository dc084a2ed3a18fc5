/*
 * Bound function reference that, when invoked with no arguments, calls pushMappingChanged on the
 * HxComponent given at construction and returns Unit.
 */
package unnamed;

public final class PushMappingChangedAdapter extends FunctionReference implements Function0 {
    public PushMappingChangedAdapter(HxComponent hxComponent) {
        // Arity 0, with the component kept as the receiver that callPushMappingChanged casts back.
        super(0, hxComponent);
    }

    @Override
    public final String getName() {
        return "pushMappingChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(HxComponent.class);
    }

    @Override
    public final String getSignature() {
        return "pushMappingChanged()V";
    }

    @Override
    public Object invoke() {
        callPushMappingChanged();
        return Unit.INSTANCE;
    }

    public final void callPushMappingChanged() {
        HxComponent.pushMappingChanged((HxComponent) this.receiver);
    }
}
