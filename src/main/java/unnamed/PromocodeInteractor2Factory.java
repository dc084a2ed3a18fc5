/*
 * Service binding that builds a new PromocodeInteractor2 on each create call from the
 * SchedulerProvider, ItemStore and UserPrefs the scope supplies. wrap hands the scope back
 * unchanged, and isLazy and isAvailable both report false.
 */
package unnamed;

public final class PromocodeInteractor2Factory implements ServiceBinding<PromocodeInteractor2> {

    @Override
    public ServiceScope wrap(final ServiceScope scope) {
        return scope;
    }

    @Override
    public PromocodeInteractor2 create(final ServiceScope scope) {
        this.wrap(scope);
        return new PromocodeInteractor2(scope.getInstance(SchedulerProvider.class), scope.getInstance(ItemStore.class), scope.getInstance(UserPrefs.class));
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
