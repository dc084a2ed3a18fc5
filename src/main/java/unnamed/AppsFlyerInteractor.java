/*
 * Gates an attribution tracker behind a consent flag. setEnabled(true) starts the tracker once,
 * with a listener built on this object, and trackEvent forwards events only while enabled. The
 * conversion callback is stored so that the listener can read it through getCallback.
 */
package unnamed;

import android.content.Context;

import javax.inject.Singleton;

/**
 * The attribution backend: starts the SDK once tracking is allowed, and sends events only while
 * it is. One for the app, so that every tracker sees the same consent.
 */
@Singleton
public final class AppsFlyerInteractor {
    public final AppsFlyerTracker tracker;
    /**
     * Null until setConversionListener runs.
     */
    public ConversionCallback callback;
    public boolean enabled;
    public boolean started;

    public AppsFlyerInteractor(Context context, AppsFlyerConfigurator configurator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configurator, "configurator");
        this.tracker = new AppsFlyerTracker(context, configurator);
    }

    public static final ConversionCallback getCallback(AppsFlyerInteractor owner) {
        return owner.callback;
    }

    public final void setConversionListener(ConversionCallback callback) {
        this.callback = callback;
    }

    /**
     * The SDK is started on the first enable and stays started; disabling stops the events.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Trace for the calls true, false, true: init runs on the first call only. Events are
        // dropped between the second and third calls and are sent again after the third.
        if (enabled && !this.started) {
            this.started = true;
            this.tracker.init(new ConversionDataListener(this));
        }
    }

    public final void trackEvent(AppsFlyerEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (this.enabled) {
            this.tracker.trackEvent(event);
        }
    }
}
