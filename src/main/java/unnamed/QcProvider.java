/*
 * Service binding whose create takes eleven dependencies from the scope and passes them to the
 * CameraPresenter constructor in a fixed order. The last one is the ValueWrapper bound under the
 * name started_for_result. It is neither available nor lazy, and wrap returns the scope as given.
 */
package unnamed;

import com.mitavik.mobile.rtr.Engine;

/**
 * Builds a CameraPresenter from instances in the given scope.
 */
public final class QcProvider implements ServiceBinding<CameraPresenter> {
    @Override
    public CameraPresenter create(ServiceScope serviceScope) {
        wrap(serviceScope);
        // Argument order must match the CameraPresenter constructor; the named lookup selects the
        // ValueWrapper bound under that name.
        return new CameraPresenter(serviceScope.getInstance(Engine.class), serviceScope.getInstance(BusinessCardSideParams.class), serviceScope.getInstance(Analytics2.class), serviceScope.getInstance(FlagStorage.class), serviceScope.getInstance(BitmapCorrector.class), serviceScope.getInstance(BitmapSaver.class), serviceScope.getInstance(FileCallback.class), serviceScope.getInstance(ItemRepository.class), serviceScope.getInstance(SchedulerProvider.class), serviceScope.getInstance(ScreenNavigator3.class), serviceScope.getInstance(ValueWrapper.class, "started_for_result"));
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }
}
