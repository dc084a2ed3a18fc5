/*
 * Callable-reference object bound to a RescanMigrationView. invoke casts its one argument to
 * RescanMigrationViewState, passes it through renderViewState to the view's render method and
 * returns UnitValue.INSTANCE. The name, owner and signature getters report metadata for the
 * reference.
 */
package unnamed;

public final class ShowViewStateFunction
        extends CallableReferenceBase
        implements UnaryFunction {
    @Override
    public final String getName() {
        return "showViewState";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionLookup.classFor(RescanMigrationView.class);
    }

    @Override
    public final String getSignature() {
        return "showViewState(Lcom/mitavik/mobile/bcr/ui/presentation/migration/rescan/From3To4MigrationRescanEmptyFieldsViewState;)V";
    }

    @Override
    public Object invoke(Object p1) {
        this.renderViewState((RescanMigrationViewState) p1);
        return UnitValue.INSTANCE;
    }

    public final void renderViewState(RescanMigrationViewState p1) {
        NullChecks.checkParameter(p1, "p1");
        ((RescanMigrationView) this.receiver).render(p1);
    }

    public ShowViewStateFunction(RescanMigrationView view) {
        // Passes arity 1 and the view, as receiver, to CallableReferenceBase; renderViewState
        // casts that receiver back to the view type.
        super(1, view);
    }
}
