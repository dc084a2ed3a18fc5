/*
 * Holds two dependencies that are set from outside after construction; both fields stay null until
 * the injector runs.
 */
package unnamed;

/**
 * The analytics settings' presenter as its member injector (PresenterBinder2) fills it: the
 * analytics backends and the consent settings (the ToggleControl that the settings screen's
 * analytics switch sets).
 */
public final class AnalyticsSettingsPresenter {
    public Analytics2 analytics;
    public ToggleControl analyticsSettings;
}
