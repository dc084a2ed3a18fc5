/*
 * Builds an ACTION_VIEW intent for the parsed address; Uri.parse does not validate the address.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a web address in the browser.
 */
public final class BrowserIntents {
    public static Intent create(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
