package unnamed;

import com.mitavik.mobile.bcr.ui.activity.auth.CloudOptionsActivity;

/**
 * Fills the five dependency fields of a CloudOptionsActivity by looking each one up by type in the
 * given scope; each call overwrites what those fields held before.
 */
public final class CloudOptionsActivityInjector implements Serializer<CloudOptionsActivity> {
    @Override
    public void onResult(CloudOptionsActivity cloudOptionsActivity, ServiceScope scope) {
        cloudOptionsActivity.accountInteractor = scope.getInstance(UserInteractor.class);
        cloudOptionsActivity.authInteractor = scope.getInstance(AccountAuthenticator.class);
        cloudOptionsActivity.logoutInteractor = scope.getInstance(RxService.class);
        cloudOptionsActivity.subscriptionInteractor = scope.getInstance(SubscriptionStateProvider.class);
        cloudOptionsActivity.schedulers = scope.getInstance(SchedulerProvider.class);
    }
}
