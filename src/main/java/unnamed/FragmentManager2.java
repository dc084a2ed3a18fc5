/*
 * Abstract fragment-manager contract over Fragment2. Subclasses supply fragment lookup,
 * transactions, back-stack queries and pops, fragment state saving, and registration of lifecycle
 * callbacks. Observers subclass FragmentLifecycleCallbacks and register it plainly or through the
 * variant that takes a recursive flag. Back-stack entries are exposed only as FragmentName.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;

public abstract class FragmentManager2 {
    public abstract List<Fragment2> getFragments();

    public abstract FragmentTransaction beginTransaction();

    public abstract void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callback);

    public abstract boolean isStateSaved();

    public abstract boolean isDestroyed();

    public abstract int getBackStackEntryCount();

    public abstract void dumpFragments(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void putFragment(Bundle bundle, String key, Fragment2 fragment);

    public abstract void popBackStackByName(String name, int flags);

    public abstract Fragment2.SavedState saveFragmentState(Fragment2 fragment);

    public abstract Fragment2 getFragmentAt(int index);

    public abstract boolean isStateLoss();

    public abstract Fragment2 findFragmentByTag(String tag);

    public abstract void registerFragmentLifecycleCallbacksRecursive(FragmentLifecycleCallbacks callback, boolean recursive);

    public abstract Fragment2 getFragmentFromBundle(Bundle bundle, String key);

    public abstract void popBackStackToId(int id, int flags);

    public abstract void execPendingTransactions();

    public abstract FragmentName getBackStackEntryAt(int index);

    /**
     * Every hook has an empty body, so a subclass overrides only the lifecycle events it needs.
     * Each hook receives the manager and the fragment concerned, plus any context, bundle or view
     * that the event carries.
     */
    public static abstract class FragmentLifecycleCallbacks {
        public void onFragmentResumed(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentPaused(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentActivityCreated(FragmentManager2 fm, Fragment2 f, Bundle savedInstanceState) {
        }

        public void onFragmentSaveInstanceState(FragmentManager2 fm, Fragment2 f, Bundle outState) {
        }

        public void onFragmentStopped(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentPreAttached(FragmentManager2 fm, Fragment2 f, Context context) {
        }

        public void onFragmentPreCreated(FragmentManager2 fm, Fragment2 f, Bundle savedInstanceState) {
        }

        public void onFragmentViewCreated(FragmentManager2 fm, Fragment2 f, View v, Bundle savedInstanceState) {
        }

        public void onFragmentAttached(FragmentManager2 fm, Fragment2 f, Context context) {
        }

        public void onFragmentViewDestroyed(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentDestroyed(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentStarted(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentDetached(FragmentManager2 fm, Fragment2 f) {
        }

        public void onFragmentCreated(FragmentManager2 fm, Fragment2 f, Bundle savedInstanceState) {
        }
    }

    /**
     * getBackStackEntryAt returns entries typed as this interface, so a name is the only property
     * callers can read through it.
     */
    public interface FragmentName {
        String getName();
    }

    /**
     * The single method takes no arguments, so an implementer learns only that the back stack
     * changed and must query the manager's back-stack methods for details.
     */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }
}
