/*
 * A fragment added to an activity under a fixed tag turns that activity's lifecycle callbacks into
 * Lifecycle2 events for the activity's registry. For create, start and resume it also notifies an
 * optional LifecycleCallbacks first. injectIfNeeded adds the fragment once per FragmentManager and
 * runs the transaction at once, so the fragment is attached before the call returns. Pause, stop
 * and destroy reach only the registry, and after destroy the callbacks are dropped.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class LifecycleReportFragment extends Fragment {
	public LifecycleCallbacks callbacks;

	public static LifecycleReportFragment findReportFragment(Activity activity) {
		// Returns null if no fragment carries the tag, and the cast assumes any fragment with that
		// tag is this type.
		return (LifecycleReportFragment)activity.getFragmentManager().findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag");
	}

	public static void injectIfNeeded(Activity activity) {
		FragmentManager fragmentManager = activity.getFragmentManager();
		// The tag check keeps repeated calls from adding a second reporting fragment.
		if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
			fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
			// Runs the add immediately, so a findReportFragment call right afterwards finds it.
			fragmentManager.executePendingTransactions();
		}

	}

	public final void dispatch(Lifecycle2.Event event) {
		// A null activity matches neither instanceof test, so no event is dispatched.
		Activity activity = this.getActivity();
		// A LifecycleOwner whose lifecycle is not a LifecycleRegistry2 gets no event.
		if (activity instanceof RegistryHolder) {
			((RegistryHolder)activity).getLifecycle().handleLifecycleEvent(event);
		} else if (activity instanceof LifecycleOwner) {
			Lifecycle2 lifecycle = ((LifecycleOwner)activity).getLifecycle();
			if (lifecycle instanceof LifecycleRegistry2) {
				((LifecycleRegistry2)lifecycle).handleLifecycleEvent(event);
			}
		}

	}

	/**
	 * Tolerates null, since callbacks is null until setCallbacks is called and again after
	 * onDestroy.
	 */
	public final void dispatchOnCreate(LifecycleCallbacks callback) {
		if (callback != null) {
			callback.onCreate();
		}

	}

	public final void dispatchOnResume(LifecycleCallbacks callback) {
		if (callback != null) {
			callback.onResume();
		}

	}

	public final void dispatchOnStart(LifecycleCallbacks callback) {
		if (callback != null) {
			callback.onStart();
		}

	}

	public void setCallbacks(LifecycleCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The callbacks hear about create before the registry gets ON_CREATE, and start and resume
		// follow the same order.
		this.dispatchOnCreate(this.callbacks);
		this.dispatch(Lifecycle2.Event.ON_CREATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.dispatch(Lifecycle2.Event.ON_DESTROY);
		// The reference is dropped only after ON_DESTROY has been dispatched.
		this.callbacks = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		this.dispatch(Lifecycle2.Event.ON_PAUSE);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.dispatchOnResume(this.callbacks);
		this.dispatch(Lifecycle2.Event.ON_RESUME);
	}

	@Override
	public void onStart() {
		super.onStart();
		this.dispatchOnStart(this.callbacks);
		this.dispatch(Lifecycle2.Event.ON_START);
	}

	@Override
	public void onStop() {
		super.onStop();
		this.dispatch(Lifecycle2.Event.ON_STOP);
	}

	interface LifecycleCallbacks {
		void onCreate();

		void onStart();

		void onResume();
	}
}
