/*
 * Wraps a Function1 as a ThrowingFunction, returning whatever the function returns for each input.
 */
package unnamed;

public final class ForwardingFunction implements ThrowingFunction {
    public final Function1 mapper;

    public ForwardingFunction(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
