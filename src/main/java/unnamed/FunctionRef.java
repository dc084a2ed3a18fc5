/*
 * Forwards both constructors to FunctionReference unchanged, so arity and the optional bound
 * receiver behave exactly as there.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class FunctionRef extends FunctionReference {
    public FunctionRef(int arity) {
        super(arity);
    }

    public FunctionRef(int arity, Object receiver) {
        super(arity, receiver);
    }
}
