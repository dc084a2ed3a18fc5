/*
 * Ignores its input and maps each item to a one-shot Single of the camera preference flag, read
 * through the controller.
 */
package unnamed;

public final class ConditionalFlowMapper<T, R> implements ThrowingFunction<T, Source2<? extends R>> {
    public final FlashlightController controller;

    public ConditionalFlowMapper(FlashlightController flashlightController) {
        this.controller = flashlightController;
    }

    @Override
    public final Single<Boolean> apply(Object it) {
        return FlashlightController.getCameraPreferences(this.controller).observeFlagOnce();
    }
}
