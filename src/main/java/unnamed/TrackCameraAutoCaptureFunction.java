/*
 * Wraps AnalyticsInteractor.trackCameraAutoCaptureToggled as a one-argument function object: do__3
 * unboxes a Boolean, forwards it, then returns eza.a. d() and g() return the name and JVM
 * signature string, and e() returns sBa.public_ for AnalyticsInteractor.class.
 */
package unnamed;

public final class TrackCameraAutoCaptureFunction extends iBa implements OAa {
    public final void trackAutoCapture(boolean autoCaptureState) {
        ((AnalyticsInteractor) this.c).trackCameraAutoCaptureToggled(autoCaptureState);
    }

    @Override
    public final String d() {
        return "trackCameraAutoCapture";
    }

    @Override
    public final PBa e() {
        return sBa.public_(AnalyticsInteractor.class);
    }

    @Override
    public final String g() {
        return "trackCameraAutoCapture(Z)V";
    }

    public TrackCameraAutoCaptureFunction(AnalyticsInteractor analyticsInteractor) {
        super(1, analyticsInteractor);
    }

    @Override
    public Object do__3(Object obj) {
        // A null argument throws NullPointerException at unboxing; a non-Boolean throws
        // ClassCastException.
        trackAutoCapture(((Boolean) obj).booleanValue());
        return eza.a;
    }
}
