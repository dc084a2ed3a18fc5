/*
 * Fills the activity's authFlow field with the ValueProvider2 instance looked up in the given
 * service scope.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.activity.auth.AuthCloudOptionsActivity;

public final class AuthCloudOptionsActivityInjector implements Serializer<AuthCloudOptionsActivity> {

    @Override
    public void onResult(AuthCloudOptionsActivity target, ServiceScope scope) {
        target.authFlow = scope.getInstance(ValueProvider2.class);
    }
}
