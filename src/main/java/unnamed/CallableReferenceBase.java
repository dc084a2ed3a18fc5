/*
 * Adds no behaviour: both constructors pass the arity, and optionally the receiver, straight to
 * FunctionReference.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class CallableReferenceBase extends FunctionReference {
    public CallableReferenceBase(int arity) {
        super(arity);
    }

    public CallableReferenceBase(int arity, Object receiver) {
        super(arity, receiver);
    }
}
