/*
 * Folds a coroutine context's elements and counts the StateHolder2 ones; any other element leaves
 * the accumulator as it is.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CountFolder extends FunctionBase<Object> implements Combiner<Object, CoroutineContext.Element, Object> {
	@Override
	public final Object fold(Object accumulator, CoroutineContext.Element element) {
		NullChecks.checkParameterNotNull(element, "element");
		if (element instanceof StateHolder2) {
			// An accumulator that is not an Integer counts as 1 and becomes 2, and 3 becomes 4,
			// but an Integer 0 is replaced by the element itself.
			int count = ((Number)(accumulator instanceof Integer ? accumulator : 1)).intValue();
			accumulator = count != 0 ? count + 1 : element;
		}

		return accumulator;
	}

	public CountFolder() {
		super(2);
	}

	static {
		CountFolder instance = new CountFolder();
		INSTANCE = instance;
	}

	public static final CountFolder INSTANCE;
}
