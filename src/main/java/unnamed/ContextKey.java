/*
 * Reads the client id and redirect URI from string resources and passes them to the
 * KloudlessConfigurator base.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The app's CRM sign-in settings that AppInitializer hands to the root scope's ScopedContextModule:
 * the client id and redirect URI of the app's resources.
 */
public final class ContextKey extends KloudlessConfigurator {
    public ContextKey(Context context) {
        // The context is used only here and is not kept.
        super(context.getString(R.string.kloudless_client_id), context.getString(R.string.kloudless_redirect_uri));
    }
}
