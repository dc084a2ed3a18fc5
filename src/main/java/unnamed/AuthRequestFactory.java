/*
 * Checks that all four arguments are non-null, then builds an ApiServiceModule with scope moved to
 * the first position and returns it as an ObserverRegistry.
 */
package unnamed;

public final class AuthRequestFactory {
    public static final ObserverRegistry createAuthRequest(RedirectLink redirectLink, NavigationLinks navigationLinks, LoginData loginData, String scope) {
        Intrinsics.checkParameterIsNotNull(redirectLink, "redirectLink");
        Intrinsics.checkParameterIsNotNull(navigationLinks, "navigationLinks");
        Intrinsics.checkParameterIsNotNull(loginData, "loginData");
        Intrinsics.checkParameterIsNotNull(scope, "scope");
        return new ApiServiceModule(scope, redirectLink, navigationLinks, loginData);
    }
}
