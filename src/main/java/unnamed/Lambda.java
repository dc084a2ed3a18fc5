/*
 * Passes its arity to BaseLambda and adds nothing else.
 */
package unnamed;

/**
 * Base of the compiled lambdas; arity is the number of arguments they take.
 */
public abstract class Lambda<R> extends BaseLambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
