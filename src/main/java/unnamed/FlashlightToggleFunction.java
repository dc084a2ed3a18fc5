/*
 * A function object bound to an AnalyticsInteractor. do__3 unboxes a Boolean, reports it through
 * trackCameraFlashlightToggled and returns eza.a. d, e and g return its name string,
 * AnalyticsInteractor's class via sBa.public_, and its signature string.
 */
package unnamed;

public final class FlashlightToggleFunction extends iBa implements OAa {

    public FlashlightToggleFunction(AnalyticsInteractor analyticsInteractor) {
        super(1, analyticsInteractor);
    }

    @Override
    public final String d() {
        return "trackCameraFlashlight";
    }

    @Override
    public final PBa e() {
        return sBa.public_(AnalyticsInteractor.class);
    }

    @Override
    public final String g() {
        return "trackCameraFlashlight(Z)V";
    }

    @Override
    public Object do__3(Object bool) {
        // A null argument fails on unboxing with NullPointerException.
        setFlashlight(((Boolean) bool).booleanValue());
        return eza.a;
    }

    public final void setFlashlight(boolean flashlight) {
        ((AnalyticsInteractor) this.c).trackCameraFlashlightToggled(flashlight);
    }
}
