/*
 * Passes the arity straight to BaseLambda and adds no state or behaviour of its own.
 */
package unnamed;

/**
 * Base of the compiled lambdas; arity is the number of arguments they take.
 */
public abstract class FunctionBase<R> extends BaseLambda<R> {
    public FunctionBase(int arity) {
        super(arity);
    }
}
