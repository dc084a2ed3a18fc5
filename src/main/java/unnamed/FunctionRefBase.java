/*
 * Forwards both constructors to FunctionReference unchanged, so arity and the optional bound
 * receiver behave exactly as there.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class FunctionRefBase extends FunctionReference {
    public FunctionRefBase(int arity) {
        super(arity);
    }

    public FunctionRefBase(int arity, Object receiver) {
        super(arity, receiver);
    }
}
