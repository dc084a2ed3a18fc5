/*
 * Wraps an Android Context behind the ContextProvider interface and rejects a null context when
 * constructed.
 */
package unnamed;

import android.content.Context;

public final class AndroidContextProvider implements ContextProvider {
    public final Context context;

    public AndroidContextProvider(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
