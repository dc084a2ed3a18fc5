/*
 * Used as a mapping step: each incoming key becomes the current auto-capture flag.
 */
package unnamed;

/**
 * Maps each auto-capture preference change to the stored value, read through the controller.
 */
public final class AutoCaptureMapper<T, R> implements Function<String, Boolean> {
    public final FlashlightController controller;

    public AutoCaptureMapper(FlashlightController controller) {
        this.controller = controller;
    }

    @Override
    public final Boolean apply(String key) {
        // The key is ignored; the flag is read fresh on each call.
        return FlashlightController.getCameraPreferences(this.controller).isAutoCaptureEnabled();
    }
}
