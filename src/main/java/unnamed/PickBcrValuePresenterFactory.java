package unnamed;

public final class PickBcrValuePresenterFactory implements ServiceBinding<PickBcrValuePresenter> {

    @Override
    public PickBcrValuePresenter create(ServiceScope dependencies) {
        // The result is discarded; getTargetScope returns the given scope unchanged, so
        // dependencies are resolved from it.
        getTargetScope(dependencies);
        return new PickBcrValuePresenter(
                dependencies.getInstance(MappingInteractor.class),
                dependencies.getInstance(SchedulerProvider.class),
                dependencies.getInstance(ScreenNavigator3.class),
                dependencies.getInstance(Analytics2.class)
        );

    }

    @Override
    public boolean hasScopeAnnotation() {
        // No scope annotation is reported, and no singleton annotation below either.
        return false;
    }

    @Override
    public ServiceScope getTargetScope(ServiceScope dependencies) {
        return dependencies;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
