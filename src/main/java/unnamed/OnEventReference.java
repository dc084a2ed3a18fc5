/*
 * Function reference bound to a StatusView. Invoking it with a StatusView.State calls render on
 * that view and returns Unit. getName, getOwner and getSignature report fixed reflective metadata.
 */
package unnamed;

public final class OnEventReference extends FunctionReference implements Function1 {
    @Override
    public Object invoke3(Object p1) {
        this.dispatchEvent((StatusView.State)p1);
        return Unit.INSTANCE;
    }

    public final void dispatchEvent(StatusView.State p1) {
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        ((StatusView)this.receiver).render(p1);
    }

    public OnEventReference(StatusView view) {
        // Arity is 1, and the view is stored as the bound receiver that dispatchEvent casts back
        // to StatusView.
        super(1, view);
    }

    @Override
    public final String getName() {
        return "onEvent";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(StatusView.class);
    }

    @Override
    public final String getSignature() {
        return "onEvent(Lcom/mitavik/mobile/bcr/ui/presentation/migration/From2To3MigrationAndroid10SupportView$Event;)V";
    }
}
