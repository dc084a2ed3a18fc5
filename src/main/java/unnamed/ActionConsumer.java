/*
 * Adapts a one-argument function to a Consumer: accept calls the function, requires a non-null
 * result and then drops it.
 */
package unnamed;

public final class ActionConsumer implements Consumer {
	public final Function1 function;

	public ActionConsumer(Function1 function) {
		this.function = function;
	}

	@Override
	public final void accept(Object value) {
		Object result = this.function.invoke(value);
		Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
	}
}
