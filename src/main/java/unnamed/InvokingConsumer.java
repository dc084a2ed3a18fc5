package unnamed;

/** [Consumer] implementation encapsulating [function]. */
public final class InvokingConsumer implements Consumer {
	public final Function1 function;

	/**
	 * A [Consumer] encapsulating [function].
	 *
	 * @param function A function to run when the consumer is given a value.
	 */

	public InvokingConsumer(Function1 function) {
		this.function = function;
	}

	@Override public final void accept(Object t) {
		Intrinsics.checkExpressionValue(function.invoke(t), "invoke(...)");
	}
}
