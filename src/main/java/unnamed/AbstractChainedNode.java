/*
 * Runs itself through Reflection.do__6 on compute, answers lookup with get, and takes its request
 * type from getRealProperty cast to ChainedProperty.
 */
package unnamed;

public abstract class AbstractChainedNode extends AbstractBase2 implements ChainedProperty {
    @Override
    public ReflectedCallable compute() {
        Reflection.do__6(this);
        return this;
    }

    @Override
    public Object lookup(Object p0) {
        return get(p0);
    }

    @Override
    public PropertyBase.RequestType getRequestType() {
        return ((ChainedProperty)getRealProperty()).getRequestType();
    }
}
