/*
 * Holds only the listener interface. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Deferred app links: the link that brought the user to install the app, handed over once known.
 */
public final class DeferredAppLinkFetcher {

    private DeferredAppLinkFetcher() {
    }

    /**
     * Told the deferred link's URL, or null when there is none.
     */
    public interface AppLinkListener {
        void onUrlReceived(String url);
    }
}
