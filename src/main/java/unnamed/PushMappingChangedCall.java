/*
 * A zero-argument function reference that calls the bound controller's pushMappingChanged through
 * its static accessor and returns Unit. getName, getOwner and getSignature report the referenced
 * method's name, owning class and JVM descriptor.
 */
package unnamed;

public final class PushMappingChangedCall extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        callPushMappingChanged();
        return Unit.INSTANCE;
    }

    public final void callPushMappingChanged() {
        PushMappingController.accessPushMappingChanged((PushMappingController) this.receiver);
    }

    public PushMappingChangedCall(PushMappingController controller) {
        // Arity 0 with the controller bound as receiver, which callPushMappingChanged casts back
        // to PushMappingController.
        super(0, controller);
    }

    @Override
    public final String getName() {
        return "pushMappingChanged";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.public_(PushMappingController.class);
    }

    @Override
    public final String getSignature() {
        return "pushMappingChanged()V";
    }
}
