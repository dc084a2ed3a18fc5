/*
 * Holds the client id and redirect URI given at construction; both fields are final and public,
 * and the getters return them unchanged, null included.
 */
package unnamed;

/**
 * The sign-in broker's client settings: the client id that the sign-in request carries and the
 * redirect URI that the sign-in page returns to.
 */
public class KloudlessConfigurator {
    public final String clientId;
    public final String redirectUri;

    public KloudlessConfigurator(String clientId, String redirectUri) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public final String getClientId() {
        return clientId;
    }

    public final String getRedirectUri() {
        return redirectUri;
    }
}
