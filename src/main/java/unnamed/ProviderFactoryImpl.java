/*
 * Factory that creates a new ScreenTimingTracker on each call from the CameraView found in the
 * given scope. getTargetScope returns its argument.
 */
package unnamed;

public final class ProviderFactoryImpl implements Factory<ScreenTimingTracker> {
    @Override public boolean do__3() {
        return false;
    }

    @Override public boolean if__2() {
        return false;
    }

    @Override public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override public ScreenTimingTracker createInstance(Scope serviceScope) {
        this.getTargetScope(serviceScope);
        CameraView cameraView = serviceScope.getInstance(CameraView.class);
        return new ScreenTimingTracker(cameraView);
    }
}
