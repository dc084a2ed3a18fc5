package unnamed;

import android.app.Fragment;
import android.content.Context;

/**
 * Gives the request manager for a context. Loads are not tied to a screen here: every context gets
 * the application's manager.
 */
public class RequestManagerRetriever {
    public static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();

    public volatile RequestManager applicationManager;

    public static RequestManagerRetriever get() {
        return INSTANCE;
    }

    public RequestManager get(Context context) {
        if (context == null) throw new IllegalArgumentException("You cannot start a load on a null Context");
        if (applicationManager == null) {
            synchronized (this) {
                if (applicationManager == null) {
                    applicationManager = new RequestManager(context.getApplicationContext());
                }
            }
        }
        return applicationManager;
    }

    public RequestManager get(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
        }
        return get(fragment.getActivity());
    }
}
