/*
 * Gives the rescan dialog's state changes as functions from the previous state to the next. Most
 * of them only replace the step through step(...). poorQuality and retry hand the work to
 * IntStateReducer and ResetReducer2. A reducer such as RescanPartialReducer applies these
 * functions one after another to build the state shown.
 */
package unnamed;

/**
 * The changes that the rescan dialog's state goes through, each a function of the previous state.
 */
public final class RescanPartialViewStates {
    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** Recognition is being prepared. */
        public final OAa<RescanMigrationViewState, RescanMigrationViewState> scanning() {
            return step(RescanMigrationStep.Idle.INSTANCE);
        }

        /** The count of cards to recognize is known: progress starts at 0 of it. */
        public final OAa<RescanMigrationViewState, RescanMigrationViewState> poorQuality(int count) {
            // The reducer is made when the change is created, so the count is fixed then and not
            // when the change is applied.
            final IntStateReducer reducer = new IntStateReducer(count);
            return new OAa<RescanMigrationViewState, RescanMigrationViewState>() {
                @Override
                public RescanMigrationViewState do__3(RescanMigrationViewState state) {
                    return reducer.invoke(state);
                }
            };
        }

        public final OAa<RescanMigrationViewState, RescanMigrationViewState> success() {
            return step(RescanMigrationStep.Success.INSTANCE);
        }

        /** Back to the question whether to rescan. */
        public final OAa<RescanMigrationViewState, RescanMigrationViewState> retry() {
            return new OAa<RescanMigrationViewState, RescanMigrationViewState>() {
                @Override
                public RescanMigrationViewState do__3(RescanMigrationViewState state) {
                    // Hands the state to the shared ResetReducer2 instance rather than setting a
                    // step through step(...).
                    return ResetReducer2.INSTANCE.invoke(state);
                }
            };
        }

        /** The user closed the result: nothing of the dialog stays shown. */
        public final OAa<RescanMigrationViewState, RescanMigrationViewState> done() {
            // A null step is allowed, since the state's equals and hashCode both accept it.
            return step(null);
        }

        public final OAa<RescanMigrationViewState, RescanMigrationViewState> step(final RescanMigrationStep step) {
            return new OAa<RescanMigrationViewState, RescanMigrationViewState>() {
                @Override
                public RescanMigrationViewState do__3(RescanMigrationViewState state) {
                    // Returns a new state, so the previous one is left unchanged and can still be
                    // compared with the result.
                    return state.withStep(step);
                }
            };
        }
    }
}
