/*
 * Service binding that builds a new ViewRelays on every create call, ignores the scope, and
 * reports false for both availability and laziness.
 */
package unnamed;

public final class ViewRelaysFactory implements ServiceBinding<ViewRelays> {

    @Override
    public ViewRelays create(ServiceScope scope) {
        return new ViewRelays();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
