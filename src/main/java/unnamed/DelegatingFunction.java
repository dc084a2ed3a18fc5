/*
 * Adapts a Function1 to ThrowingFunction by passing each input to it and returning its result
 * unchanged.
 */
package unnamed;

public final class DelegatingFunction implements ThrowingFunction {
    public final Function1 mapper;

    @Override
    public final Object apply(Object obj) {
        return mapper.invoke(obj);
    }

    public DelegatingFunction(Function1 mapper) {
        this.mapper = mapper;
    }
}
