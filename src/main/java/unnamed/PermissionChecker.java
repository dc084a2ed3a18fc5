/*
 * Queries and requests runtime permissions for a CaptureView, reaching the activity behind its
 * context anew through ContextUtils.findActivity on each call. getNotGranted narrows a list to
 * what is still missing, shouldShowRationale asks whether any of those needs an explanation, and
 * request asks the system under REQUEST_CODE. Both reportGranted and onRequestPermissionsResult
 * end at the activity's own result callback, so permissions already held and real answers reach it
 * the same way. Nothing is cached between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.mitavik.mobile.uicomponents.CaptureView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and asks for the capture view's permissions through its activity.
 */
public final class PermissionChecker {
    /** The request code that the camera screen reads the answer under. */
    public static final int REQUEST_CODE = 9999;

    public final CaptureView captureView;

    public PermissionChecker(CaptureView captureView) {
        this.captureView = captureView;
    }

    /**
     * Keeps the input order. For example, with CAMERA granted and STORAGE not, {CAMERA, STORAGE}
     * gives {STORAGE}. An empty input gives an empty array.
     */
    public final String[] getNotGranted(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(captureView.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public final boolean shouldShowRationale(String[] permissions) {
        Activity activity = ContextUtils.findActivity(captureView.getContext());
        // With no activity behind the context no rationale can be shown, so the answer is false.
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            // One permission with a rationale due is enough to return true.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Permissions that are already granted are answered at once through the activity's callback,
     * as a request for them would be.
     */
    public final void reportGranted(String[] permissions) {
        int[] results = new int[permissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Goes through the same forwarding as a system answer, under the same REQUEST_CODE, so the
        // activity receives identical arguments either way.
        onRequestPermissionsResult(REQUEST_CODE, permissions, results);
    }

    /**
     * An answer to a permission request goes on to the activity's callback.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Activity activity = ContextUtils.findActivity(captureView.getContext());
        // With no activity, or one that does not implement the callback, the answer is dropped
        // without error.
        if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
            ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void request(String[] permissions) {
        Activity activity = ContextUtils.findActivity(captureView.getContext());
        // An empty array asks nothing and so produces no callback; reportGranted is the path that
        // answers without asking.
        if (activity != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }
}
