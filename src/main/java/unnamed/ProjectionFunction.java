/*
 * Adapts a Function1 to ThrowingFunction by passing each input to the mapper and returning its
 * result.
 */
package unnamed;

/** [ThrowingFunction] implemented via [mapper]. */
public final class ProjectionFunction implements ThrowingFunction {

	public final
	Function1 mapper;

	public ProjectionFunction(Function1 mapper) {
		this.mapper = mapper;
	}

	@Override public final Object apply(Object it) {
		return mapper.invoke(it);
	}
}
