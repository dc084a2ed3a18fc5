/*
 * Forwards a context and configuration unchanged to ContextBootstrap.initialize.
 */
package unnamed;

import android.content.Context;

public abstract class ContextInitializer {
    public static void initialize(Context context, ContextConfig config) {
        ContextBootstrap.initialize(context, config);
    }
}
