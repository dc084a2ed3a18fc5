/*
 * Turns any RescanMigrationViewState into whatever withStep returns for the AllowRescan step. One
 * shared instance is kept in INSTANCE.
 */
package unnamed;

public final class ResetReducer2 extends FunctionBase<RescanMigrationViewState> implements UnaryFunction<RescanMigrationViewState, RescanMigrationViewState> {
	static {
		ResetReducer2 instance = new ResetReducer2();
		INSTANCE = instance;
	}

	public ResetReducer2() {
		super(1);
	}

	@Override
	public final RescanMigrationViewState invoke(RescanMigrationViewState previousState) {
		// previousState is checked before withStep is called on it.
		NullChecks.checkParameterNotNull(previousState, "previousState");
		return previousState.withStep(RescanMigrationStep.AllowRescan.INSTANCE);
	}

	public static final ResetReducer2 INSTANCE;
}
