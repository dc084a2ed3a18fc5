/*
 * Builds a LoginNavigator from four dependencies looked up by class in the given scope.
 */
package unnamed;

import android.content.Context;

public final class DependencyFactory2 implements ServiceBinding<LoginNavigator> {

    @Override public LoginNavigator create(ServiceScope scope) {
        // wrap returns the scope unchanged and its result is discarded, so this call does not
        // change the lookups below.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        NavigationLinks links = scope.getInstance(NavigationLinks.class);
        RedirectLink redirectLink = scope.getInstance(RedirectLink.class);
        LoginData loginData = scope.getInstance(LoginData.class);
        return new LoginNavigator(context, links, redirectLink, loginData);
    }

    @Override public boolean isAvailable() {
        return false;
    }

    @Override public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }

}
