/*
 * Adds no behavior: both constructors pass the arity and the optional receiver straight to
 * FunctionReference.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class MethodReference extends FunctionReference {
    public MethodReference(int arity) {
        super(arity);
    }

    public MethodReference(int arity, Object receiver) {
        super(arity, receiver);
    }
}
