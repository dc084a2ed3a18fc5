/*
 * Reducer that replaces the step of a previous RescanMigrationViewState with a ProgressStep
 * carrying the stored progress value.
 */
package unnamed;

public final class IntStateReducer extends Lambda<RescanMigrationViewState> implements Function1<RescanMigrationViewState, RescanMigrationViewState> {
    @Override
    public final RescanMigrationViewState invoke(RescanMigrationViewState previousState) {
        Intrinsics.byte_(previousState, "previousState");
        return previousState.withStep(new RescanMigrationStep.ProgressStep(progress, 0, 2, null));
    }

    public IntStateReducer(int progress) {
        // Arity one matches invoke's single previousState parameter.
        super(1);
        this.progress = progress;
    }

    public final int progress;
}
