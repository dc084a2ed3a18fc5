/*
 * Wraps an AnalyticsTracker as a one-argument Kotlin callable reference, so a boolean signed-in
 * flag passed to invoke3 reaches the tracker's login-changed hook. getName, getOwner and
 * getSignature report the reflective name, owning class and a descriptor for one boolean parameter
 * and a void return.
 */
package unnamed;

public final class AppStartedTrackAction extends FunctionReference implements Function1 {
    public AppStartedTrackAction(AnalyticsTracker analyticsTracker) {
        super(1, analyticsTracker);
    }

    public final void trackSignedIn(boolean signedIn) {
        AnalyticsTracker.onSalesforceLoginChanged((AnalyticsTracker) this.receiver, signedIn);
    }

    @Override
    public Object invoke3(Object p1) {
        // The argument must be a non-null Boolean: null fails on unboxing and any other type fails
        // the cast.
        trackSignedIn((boolean) ((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "trackAppStartedAndSalesforceSignedIn";
    }

    @Override
    public final KCallable getOwner() {
        return Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
    }

    @Override
    public final String getSignature() {
        return "trackAppStartedAndSalesforceSignedIn(Z)V";
    }
}
