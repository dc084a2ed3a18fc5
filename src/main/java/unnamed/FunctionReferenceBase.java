/*
 * Forwards both constructors to FunctionReference unchanged, keeping its arity and optional bound
 * receiver behaviour.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class FunctionReferenceBase extends FunctionReference {
    public FunctionReferenceBase(int arity) {
        super(arity);
    }

    public FunctionReferenceBase(int arity, Object receiver) {
        super(arity, receiver);
    }
}
