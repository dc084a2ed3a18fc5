/*
 * Given the previous state and a change function, returns what the change makes of that state. It
 * keeps no state of its own, so the single instance can be shared by every fold of the dialog's
 * changes.
 */
package unnamed;

/**
 * Applies a partial state change to the previous state.
 */
public final class RescanPartialReducer implements Function2<RescanMigrationViewState, OAa<RescanMigrationViewState, RescanMigrationViewState>, RescanMigrationViewState> {
    public static final RescanPartialReducer instance = new RescanPartialReducer();

    @Override
    public RescanMigrationViewState invoke(RescanMigrationViewState state, OAa<RescanMigrationViewState, RescanMigrationViewState> change) {
        return change.invoke(state);
    }
}
