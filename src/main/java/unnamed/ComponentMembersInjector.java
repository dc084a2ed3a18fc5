/*
 * Injects a CameraFragment by fetching AnalyticsInteractor from the given scope into its
 * analyticsInteractor field.
 */
package unnamed;

public final class ComponentMembersInjector implements MemberInjector<CameraFragment> {
    @Override
    public void inject(CameraFragment cameraFragment, Scope serviceScope) {
        cameraFragment.analyticsInteractor = serviceScope.getInstance(AnalyticsInteractor.class);
    }
}
