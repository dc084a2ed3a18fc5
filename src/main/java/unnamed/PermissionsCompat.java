/*
 * Drives a support Fragment's permission API from a PermissionsRequest. requestPermissions splits
 * the asked permissions into held and missing, then reports success, shows a rationale dialog, or
 * calls ask, which records pendingRequestCode and pendingPermissions before asking the fragment.
 * The host must pass the fragment's onRequestPermissionsResult here: the recorded code decides
 * whether an answer belongs to this helper, and it is cleared once consumed. With no callback set,
 * every outcome is dropped without error.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks a fragment's runtime permissions: grants already held are reported on the next turn of the
 * main loop, a rationale is shown first when the system says one is due, and the system's answer
 * is reported to the callback. The request in flight survives recreation through
 * saveState/restoreState.
 */
public final class PermissionsCompat {
    /**
     * Bundle keys are prefixed with the class name so they stay apart from other keys the host
     * writes into the same state Bundle.
     */
    private static final String STATE_REQUEST_CODE = "PermissionsCompat.requestCode";
    private static final String STATE_PERMISSIONS = "PermissionsCompat.permissions";

    public final Fragment fragment;
    public PermissionHelper.Callback callback;
    /** Code of the request the system is asking about, or -1. */
    public int pendingRequestCode = -1;
    /**
     * Permissions of the last ask, kept alongside pendingRequestCode so that both go through
     * saveState and restoreState together.
     */
    public ArrayList<String> pendingPermissions = new ArrayList<>();

    public PermissionsCompat(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call makes a new helper, so pending state is never shared between instances.
     */
    public static PermissionsCompat from(Fragment fragment) {
        return new PermissionsCompat(fragment);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final void setCallback(PermissionHelper.Callback callback) {
        this.callback = callback;
    }

    public final void requestPermissions(final PermissionsRequest request) {
        final ArrayList<String> missing = new ArrayList<>();
        // Set if any missing permission has a rationale due; permissions already held are never
        // consulted.
        boolean rationaleDue = false;
        for (String permission : request.permissions) {
            // requireContext throws when the fragment is not attached, so a request must be made
            // while it is.
            if (!hasPermission(fragment.requireContext(), permission)) {
                missing.add(permission);
                rationaleDue |= fragment.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (missing.isEmpty()) {
            // Reported on a later turn of the main loop, as the system reports an answer, so that
            // a screen asking while it is created hears it once it has started.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The callback is read when the posted task runs, so one set after
                    // requestPermissions but before that turn still hears the answer.
                    if (callback != null) {
                        callback.onPermissionGranted(request.requestCode, null);
                    }
                }
            });
        } else if (rationaleDue && request.rationale != 0) {
            // Shown only when the system wants a rationale and the request carries a string
            // resource. For example, CAMERA missing with a rationale due but rationale 0 goes
            // straight to ask. When cancelable is true, dismissing the dialog runs neither button,
            // so no outcome is reported.
            new AlertDialog.Builder(fragment.requireContext())
                    .setMessage(request.rationale)
                    .setCancelable(request.cancelable)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // OK asks for exactly the permissions that were missing when the
                            // dialog was built; they are not checked again.
                            ask(request.requestCode, missing);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                // Cancel is a non-permanent denial, since the system was never
                                // asked.
                                callback.onPermissionDenied(request.requestCode, false);
                            }
                            // finish closes the whole host activity, not only the fragment.
                            if (request.terminate) {
                                fragment.requireActivity().finish();
                            }
                        }
                    })
                    .show();
        } else {
            ask(request.requestCode, missing);
        }
    }

    private void ask(int requestCode, ArrayList<String> permissions) {
        // The code is recorded before asking, so the answer can be matched even when it arrives
        // after recreation through restoreState.
        pendingRequestCode = requestCode;
        pendingPermissions = permissions;
        fragment.requestPermissions(permissions.toArray(new String[0]), requestCode);
    }

    /**
     * Returns false for a request that this helper did not make.
     */
    public final boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers under any other code are left to whoever asked. After one answer the code is -1,
        // so a repeat under the old code is refused as well.
        if (requestCode != pendingRequestCode) {
            return false;
        }
        pendingRequestCode = -1;
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted and is reported as a non-permanent denial.
        boolean granted = grantResults.length > 0;
        boolean permanent = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a refusal, no rationale being due means the user is no longer asked, so
                // the denial is permanent. One such permission marks the whole answer: CAMERA
                // refused with a rationale due plus STORAGE refused without one gives
                // onPermissionDenied(code, true).
                permanent |= !fragment.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (callback != null) {
            if (granted) {
                callback.onPermissionGranted(requestCode, null);
            } else {
                callback.onPermissionDenied(requestCode, permanent);
            }
        }
        return true;
    }

    /**
     * This helper starts no activity of its own, so no result is its.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public final void saveState(Bundle outState) {
        // -1 is saved too, so restoring a state that had no request in flight keeps -1.
        outState.putInt(STATE_REQUEST_CODE, pendingRequestCode);
        outState.putStringArrayList(STATE_PERMISSIONS, pendingPermissions);
    }

    public final void restoreState(Bundle savedState) {
        // A null Bundle, as on a first creation, leaves the current fields unchanged.
        if (savedState != null) {
            pendingRequestCode = savedState.getInt(STATE_REQUEST_CODE, -1);
            List<String> permissions = savedState.getStringArrayList(STATE_PERMISSIONS);
            // Copies into a new ArrayList, and a missing list becomes empty rather than null.
            pendingPermissions = permissions != null ? new ArrayList<>(permissions) : new ArrayList<String>();
        }
    }
}
