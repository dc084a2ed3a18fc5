/*
 * Builds a PickBcrValuePresenter from four collaborators taken from the given scope. It reports
 * itself as neither available nor lazy, and it holds no state of its own.
 */
package unnamed;

public final class PickBcrValuePresenterFactory implements ServiceBinding<PickBcrValuePresenter> {

    @Override
    public PickBcrValuePresenter create(ServiceScope dependencies) {
        // The result is discarded; wrap returns the given scope unchanged, so
        // dependencies are resolved from it.
        wrap(dependencies);
        return new PickBcrValuePresenter(
                dependencies.getInstance(MappingInteractor.class),
                dependencies.getInstance(SchedulerProvider.class),
                dependencies.getInstance(ScreenNavigator3.class),
                dependencies.getInstance(Analytics2.class)
        );

    }

    @Override
    public boolean isAvailable() {
        // This is a constant false that does not depend on the scope or on any call to create.
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope dependencies) {
        return dependencies;
    }

    @Override
    public boolean isLazy() {
        // This is also a constant false, so it does not vary between instances or calls.
        return false;
    }
}
