/*
 * Creates an InjectedModel, lets the InjectedModelInjector fill it from the given WNa, and returns
 * it. if__3 returns the WNa unchanged, and both boolean flags are false.
 */
package unnamed;

public final class ModelTypeAdapter implements RNa<InjectedModel> {

    public VNa<InjectedModel> serializer = new InjectedModelInjector();

    @Override
    public InjectedModel do__2(WNa na) {
        if__3(na);
        InjectedModel model = new InjectedModel();

        serializer.do__2(model, na);

        return model;
    }

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public WNa if__3(WNa na) {
        return na;
    }

    @Override
    public boolean if__2() {
        return false;
    }
}
