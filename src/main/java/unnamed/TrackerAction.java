package unnamed;

/**
 * Sends the device's ids once the tracker is started; run off the main thread, because reading
 * the advertising id blocks.
 */
public final class TrackerAction implements Action {
    /**
     * run gets the presenter's tracker through the static getTracker and calls sendDeviceInfo on
     * whichever thread the Rx chain runs the Action.
     */
    public final AnalyticsTrackingPresenter presenter;

    public TrackerAction(AnalyticsTrackingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        AnalyticsTrackingPresenter.getTracker(this.presenter).sendDeviceInfo();
    }
}
