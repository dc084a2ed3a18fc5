package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Representation of the <em>host</em> in which fragments appear.
 *
 * @param <E> The type of object that is hosting the fragment.
 */
public abstract class FragmentHost<E> extends FragmentContainer {
    public final Activity activity;
    public final Context context;
    public final Handler handler;
    public final int windowAnimations;

    /**
     * One manager per host, created with the host.
     */
    public final FragmentManagerImpl fragmentManager = new FragmentManagerImpl();

    /**
     * Create a new host for the given activity.
     */
    public FragmentHost(FragmentActivity fragmentActivity) {
        // The activity serves as both host activity and context, uses its handler, and passes 0
        // window animations.
        this(fragmentActivity, fragmentActivity, fragmentActivity.mHandler, 0);
    }

    /**
     * Create a new host.
     *
     * @param activity Activity hosting the fragments.
     * @param context  Context reference to use.
     * @param handler  Handler for scheduling work.
     */
    public FragmentHost(Activity activity, Context context, Handler handler, int windowAnimations) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        // Stored as given; hasWindowAnimations and onGetWindowAnimations are left to subclasses.
        this.windowAnimations = windowAnimations;
    }

    /**
     * Get the raw Activity object that is hosting this instance.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Return a Context object for this host.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Return a Handler object for this host.
     */
    public Handler getHandler() {
        return handler;
    }

    /** Return the FragmentManager for interacting with fragments associated with this host. */
    public FragmentManagerImpl getFragmentManager() {
        return fragmentManager;
    }


    /**
     * Implementations decide whether the rationale for the given permission should be shown.
     */
    public abstract boolean onShouldShowRequestPermissionRationale(String permission);

    public abstract void onAttachFragment(Fragment2 fragment);

    /**
     * Print the host's state into the given stream.
     *
     * @param prefix The prefix to append at the beginning of each line.
     * @param fd The raw file descriptor that the dump is being sent to.
     * @param writer The PrintWriter to which you should dump your state.
     * @param args additional arguments to the dump request.
     */
    public abstract void dumpHost(String prefix, FileDescriptor fd,
                                   PrintWriter writer, String[] args);

    /**
     * Returns the object of type E that hosts the fragments.
     */
    public abstract E onGetHost();

    /**
     * Return a LayoutInflater instance for this context.
     */
    public abstract LayoutInflater getLayoutInflater();


    /**
     * Starts an activity for the given fragment with the request code and options.
     */
    public abstract void startActivityFromFragment(Fragment2 fragment, Intent intent,
                                                    int requestCode, Bundle options);

    public abstract void startIntentSenderFromFragment(Fragment2 fragment,
                                                        IntentSender intent, int requestCode, Intent fillInIntent,
                                                        int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException;


    /**
     * Requests permissions for the fragment; the result comes back under the given request code.
     */
    public abstract void requestPermissionsFromFragment(Fragment2 fragment,
                                                         String[] permissions, int requestCode);


    /**
     * Subclasses decide whether the fragment's state is saved.
     */
    public abstract boolean shouldSaveFragmentState(Fragment2 fragment);

    /**
     * Does this host have window animations?
     */
    public abstract boolean hasWindowAnimations();

    public abstract int onGetWindowAnimations();

    public abstract void onInvalidateOptionsMenu();
}
