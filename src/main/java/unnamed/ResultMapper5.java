/*
 * Maps an EmptyResult to a ContactResult that pairs it with an empty string. Callers share one
 * INSTANCE, and the untyped apply casts its argument.
 */
package unnamed;

public final class ResultMapper5<T, R> implements ThrowingFunction {
   public static final ResultMapper5 INSTANCE = new ResultMapper5();

	public final ContactMigrationController.ContactResult apply(RecognitionResult.EmptyResult it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return new ContactMigrationController.ContactResult(it, "");
   }

	@Override
	public Object apply(Object value) {
      return this.apply((RecognitionResult.EmptyResult)value);
   }
}
