/*
 * A binding that reports itself neither available nor lazy; wrap returns the scope unchanged, and
 * create ignores the scope and returns a new ImplicitDefault.
 */
package unnamed;

public final class EmptyProvider implements ServiceBinding<ImplicitDefault> {

    @Override
    public ImplicitDefault create(ServiceScope scope) {
        return new ImplicitDefault();
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
