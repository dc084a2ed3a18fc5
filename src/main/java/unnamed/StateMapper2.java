/*
 * Ignores the content of the LogoutResult and returns the SyncState function that
 * ErrorCodeMapper.failOnce builds from ControlFlowException.Signal.INSTANCE. The untyped apply
 * casts its argument to LogoutResult.
 */
package unnamed;

public final class StateMapper2<T, R> implements ThrowingFunction {
   public static final StateMapper2 INSTANCE = new StateMapper2();

	public final Function1<SyncState, SyncState> apply(AccountAuthenticator.LogoutResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return ErrorCodeMapper.INSTANCE.failOnce(ControlFlowException.Signal.INSTANCE);
   }

	@Override
	public Object apply(Object value) {
      return this.apply((AccountAuthenticator.LogoutResult)value);
   }
}
