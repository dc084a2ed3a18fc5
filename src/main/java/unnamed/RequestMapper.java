/*
 * Adapts a Function1 to ThrowingFunction: apply passes its input to invoke unchanged and returns
 * the result.
 */
package unnamed;

public final class RequestMapper implements ThrowingFunction {

    public final Function1 function;

    public RequestMapper(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }

}
