/*
 * Passes the arity unchanged to BaseLambda and adds nothing else.
 */
package unnamed;

/**
 * Base of the compiled lambdas; arity is the number of arguments they take.
 */
public abstract class kBa<R> extends BaseLambda<R> {
    public kBa(int arity) {
        super(arity);
    }
}
