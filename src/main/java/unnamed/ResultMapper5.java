package unnamed;

public final class ResultMapper5<T, R> implements ThrowingFunction {
   public static final ResultMapper5 INSTANCE = new ResultMapper5();

	public final ContactResult apply(EmptyResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Pairs the result with an empty string as the second argument.
      return new ContactResult(it, "");
   }

	@Override
	public Object apply(Object value) {
      return this.apply((EmptyResult)value);
   }
}
