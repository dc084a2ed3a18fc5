/*
 * Injects the Analytics2 and ToggleControl instances from a ServiceScope into an
 * AnalyticsSettingsPresenter.
 */
package unnamed;

public final class PresenterBinder2 implements Serializer<AnalyticsSettingsPresenter> {
    @Override
    public void onResult(AnalyticsSettingsPresenter presenter, ServiceScope serviceScope) {
        presenter.analytics = serviceScope.getInstance(Analytics2.class);
        presenter.analyticsSettings = serviceScope.getInstance(ToggleControl.class);
    }
}
