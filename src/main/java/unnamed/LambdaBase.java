/*
 * Base for suspend lambdas that records their arity, which getSize reports. toString renders the
 * lambda through Reflection when it has no completion, and otherwise falls back to the superclass
 * text.
 */
package unnamed;

public abstract class LambdaBase extends ContinuationImpl2 implements SizedAction<Object>, SuspendFunction {
	public final int arity;

	@Override
	public int getSize() {
		return this.arity;
	}

	@Override
	public String toString() {
		String result;
		if (this.getCompletion() == null) {
			result = Reflection.renderLambdaToString(this);
			Intrinsics.checkNotNullExpressionValue(result, "Reflection.renderLambdaToString(this)");
		} else {
			result = super.toString();
		}

		return result;
	}

	public LambdaBase(int arity, Continuation<Object> completion) {
		super(completion);
		this.arity = arity;
	}
}
