/*
 * Adapts a Function1 to ThrowingFunction: apply forwards its argument to invoke and returns the
 * result unchanged.
 */
package unnamed;

public final class FunctionAdapter2 implements ThrowingFunction {
    public FunctionAdapter2( Function1 function ) {
        this.function = function;
    }

    public final Function1 function;

    @Override public final Object apply( Object p1 ) {
        return function.invoke( p1 );
    }

}
