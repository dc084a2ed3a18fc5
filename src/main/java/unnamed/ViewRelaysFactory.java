package unnamed;

public final class ViewRelaysFactory implements ComponentFactory<ViewRelays> {

    @Override
    public ViewRelays create(Scope scope) {
        return new ViewRelays();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Identity: the scope passed in is returned unchanged.
     */
    @Override
    public Scope wrap(Scope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
