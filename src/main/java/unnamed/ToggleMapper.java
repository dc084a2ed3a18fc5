package unnamed;

public final class ToggleMapper<T, R> implements Oua<Boolean, Yta> {
    public final CameraInteractor interactor;

    public ToggleMapper(CameraInteractor cameraInteractor) {
        this.interactor = cameraInteractor;
    }

    /**
     * Writes the flashlight preference and returns the resulting completion.
     */
    @Override
    public final Uta apply(Boolean isEnabled) {
        // A null flag is rejected before any preference is written.
        jBa.byte_(isEnabled, "isEnabled");
        return CameraInteractor.getCameraPreferences(this.interactor).setFlashlight(isEnabled).b();
    }
}
