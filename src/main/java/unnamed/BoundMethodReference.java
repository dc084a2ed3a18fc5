/*
 * Adds no behaviour: both constructors pass the arity, and the receiver when given, straight to
 * FunctionReference.
 */
package unnamed;

/**
 * FunctionReference under the name that some files use.
 */
public abstract class BoundMethodReference extends FunctionReference {
    public BoundMethodReference(int arity) {
        super(arity);
    }

    public BoundMethodReference(int arity, Object receiver) {
        super(arity, receiver);
    }
}
