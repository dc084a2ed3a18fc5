/*
 * Adapts a Function1 to ThrowingFunction by passing apply's argument straight to invoke.
 */
package unnamed;

public final class ViewStateMapper implements ThrowingFunction {

    public final Function1 mapper;

    public ViewStateMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
