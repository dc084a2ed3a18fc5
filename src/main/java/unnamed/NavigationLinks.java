/*
 * An immutable pair of URLs. Both are checked for null in the constructor, so a missing link fails
 * when the object is created, not later when the link is used.
 */
package unnamed;

/**
 * The account site's sign-in and registration pages, which the login navigator opens in the
 * browser.
 */
public final class NavigationLinks {
    public final String loginLink;
    public final String registerLink;

    public NavigationLinks(String loginLink, String registerLink) {
        Intrinsics.checkNotNullParameter(loginLink, "loginLink");
        Intrinsics.checkNotNullParameter(registerLink, "registerLink");
        this.loginLink = loginLink;
        this.registerLink = registerLink;
    }

    public final String getLoginLink() {
        return this.loginLink;
    }

    public final String getRegisterLink() {
        return this.registerLink;
    }
}
