/*
 * Wraps a Function1 as a Function, returning mapper.invoke of each argument unchanged.
 */
package unnamed;

public final class MapFunction implements Function {
    public final Function1 mapper;

    public MapFunction(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(final Object it) {
        return this.mapper.invoke(it);
    }
}
