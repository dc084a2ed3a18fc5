/*
 * Property reference that holds its owner, name and signature as given. It reads a value by
 * passing the receiver to call on whatever getRequestType returns.
 */
package unnamed;

public class MutablePropertyReference extends AbstractChainedNode {
    public final KCallable owner;
    public final String name;
    public final String signature;

    public MutablePropertyReference(KCallable owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public KCallable getOwner() {
        return this.owner;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public Object get(Object receiver) {
        // Each read calls getRequestType anew, with no cached result.
        return this.getRequestType().call(receiver);
    }
}
