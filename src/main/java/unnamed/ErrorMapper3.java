/*
 * Error mapper that turns an HTTP client error into ControlFlowException.Signal.INSTANCE and
 * rethrows every other throwable unchanged. It never returns normally.
 */
package unnamed;

public final class ErrorMapper3<T, R> implements ThrowingFunction {
   public static final ErrorMapper3 INSTANCE = new ErrorMapper3();

	public final Void mapError(Throwable throwable) {
      try {
         Intrinsics.checkNotNullParameter(throwable, "throwable");
         if (throwable instanceof HttpException) {
            int code = ((HttpException)throwable).getCode();
            // Example: a 404 becomes the shared signal, while a 500 falls through and is rethrown
            // as it is.
            if (400 <= code && 499 >= code) {
               throw ControlFlowException.Signal.INSTANCE;
            }
         }
         throw throwable;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

	public ErrorMapper3() {
	}

	@Override
	public Object apply(Object value) {
      this.mapError((Throwable)value);
      // Never reached, because mapError throws on every path; the statement only gives the method
      // an ending the compiler accepts.
      throw null;
   }

	// Rethrows a checked throwable without declaring it.
	private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
