/*
 * Picks a request manager for a context. On the main thread, a FragmentActivity, or a wrapper
 * whose base contexts lead to one, gets the manager stored in a headless LifecycleFragment of its
 * fragment manager, created once and then reused. Every other case gets one shared application
 * manager that is built lazily; this includes calls from other threads and the Application itself.
 * pendingFragments covers the time between adding that fragment and the fragment manager finding
 * it by tag.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives the request manager for a context: a screen's manager, kept in a headless fragment so its
 * loads follow the screen, or the application's, whose loads are never paused.
 */
public class RequestManagerRetriever {
    public static final String FRAGMENT_TAG = "com.bumptech.glide.manager";
    public static final RequestManagerRetriever INSTANCE = new RequestManagerRetriever();

    public volatile RequestManager applicationManager;
    /** Fragments added but not yet found by tag, as the add runs later. */
    public final Map<FragmentManager, LifecycleFragment> pendingFragments = new HashMap<>();

    public static RequestManagerRetriever get() {
        return INSTANCE;
    }

    public RequestManager get(Context context) {
        if (context == null) throw new IllegalArgumentException("You cannot start a load on a null Context");
        // Screen managers are only looked up on the main thread; a call from any other thread
        // falls through to the application manager.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (context instanceof FragmentActivity) {
                return get((FragmentActivity) context);
            } else if (context instanceof ContextWrapper && !(context instanceof android.app.Application)
                    && ((ContextWrapper) context).getBaseContext() != context) {
                // Unwraps one level and recurses, so a chain of wrappers is followed down; the
                // check that the base differs from the wrapper stops a self-wrapping context from
                // recursing forever.
                return get(((ContextWrapper) context).getBaseContext());
            }
        }
        return getApplicationManager(context);
    }

    public RequestManager get(FragmentActivity activity) {
        if (activity.isDestroyed()) throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        LifecycleFragment current = getLifecycleFragment(activity.getSupportFragmentManager());
        RequestManager requestManager = current.getRequestManager();
        if (requestManager == null) {
            requestManager = new RequestManager(activity, current.getFragmentLifecycle());
            current.setRequestManager(requestManager);
        }
        return requestManager;
    }

    public RequestManager get(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
        }
        // getActivity() is typed as Activity, so this resolves to get(Context), which then
        // dispatches on the runtime type and may fall back to the application manager.
        return get(fragment.getActivity());
    }

    public RequestManager getApplicationManager(Context context) {
        // Double-checked locking on the volatile field builds the manager once; the context passed
        // only matters on that first call.
        if (applicationManager == null) {
            synchronized (this) {
                if (applicationManager == null) {
                    applicationManager = new RequestManager(context.getApplicationContext(), new Lifecycle(true));
                }
            }
        }
        return applicationManager;
    }

    /** The screen's lifecycle fragment, added to fm the first time. */
    public LifecycleFragment getLifecycleFragment(FragmentManager fm) {
        LifecycleFragment current = (LifecycleFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current != null) {
            // Once the fragment manager knows the fragment, the pending entry is dropped.
            pendingFragments.remove(fm);
            return current;
        }
        current = pendingFragments.get(fm);
        if (current == null) {
            current = new LifecycleFragment();
            pendingFragments.put(fm, current);
            // The add is committed later, so the pending map makes a second call before it runs
            // return the same fragment instead of adding another; allowing state loss lets the add
            // go ahead even after the screen's state was saved.
            fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return current;
    }
}
