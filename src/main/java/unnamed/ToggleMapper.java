/*
 * An Rx function that maps each Boolean to the Completable from the camera preferences that
 * FlashlightController.getCameraPreferences returns for the stored controller.
 */
package unnamed;

public final class ToggleMapper<T, R> implements Function<Boolean, CompletableSource> {
    public final FlashlightController interactor;

    public ToggleMapper(FlashlightController cameraInteractor) {
        this.interactor = cameraInteractor;
    }

    /**
     * Writes the auto-capture preference and returns the resulting completion.
     */
    @Override
    public final Completable apply(Boolean isEnabled) {
        jBa.byte_(isEnabled, "isEnabled");
        return FlashlightController.getCameraPreferences(this.interactor).setAutoCaptureEnabled(isEnabled);
    }
}
