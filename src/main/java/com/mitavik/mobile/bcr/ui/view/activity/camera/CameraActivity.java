/*
 * Starts the camera for one card side, adding CameraFragment on first creation with the side and
 * the for-result flag taken from the intent. The side comes from the EXTRA_PARAMS extra or, for
 * the launcher shortcut's action, defaults to the front. While resumed, the activity registers a
 * navigator with the app's router and removes it on pause. It also forwards permission answers to
 * its fragments.
 */
package com.mitavik.mobile.bcr.ui.view.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import unnamed.Analytics2;
import unnamed.AppComponent;
import unnamed.BusinessCardSideParams;
import unnamed.BusinessCardSide;
import unnamed.CameraFragment;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;

/**
 * Hosts the camera screen (CameraFragment) for one side of a business card.
 */
public final class CameraActivity extends AppCompatActivity {
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_STARTED_FOR_RESULT = "started_for_result";
    /** The launcher shortcut's action (TakePhotoShortcutConfigurer): the card's front side. */
    public static final String ACTION_OPEN_CAMERA = "com.mitavik.mobile.bcr.intent.action.OPEN_CAMERA";

    @Inject
    public Analytics2 analyticsInteractor;

    /**
     * Same as the three-argument form with startedForResult set to false.
     */
    public static Intent createIntent(Context context, BusinessCardSideParams params) {
        return createIntent(context, params, false);
    }

    /**
     * Started for a result, the screen hands the photo back to the caller instead of going on to
     * recognition.
     */
    public static Intent createIntent(Context context, BusinessCardSideParams params, boolean startedForResult) {
        return new Intent(context, CameraActivity.class)
                .putExtra(EXTRA_PARAMS, params)
                .putExtra(EXTRA_STARTED_FOR_RESULT, startedForResult);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        BusinessCardSideParams params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        // Example: the shortcut's intent carries ACTION_OPEN_CAMERA and no extra, so params
        // becomes the front side; any other intent without the extra fails just below with
        // IllegalArgumentException.
        if (params == null && ACTION_OPEN_CAMERA.equals(getIntent().getAction())) {
            params = new BusinessCardSideParams(BusinessCardSide.FRONT);
        }
        if (params == null) {
            throw new IllegalArgumentException("EXTRA_PARAMS should not be null");
        }
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // When the intent lacks the flag, it is read as false.
            boolean startedForResult = getIntent().getBooleanExtra(EXTRA_STARTED_FOR_RESULT, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, CameraFragment.Companion.newInstance(params, startedForResult))
                    .commit();
        }
    }

    /**
     * While resumed, the app's router opens the screens that the camera asks for (recognition of
     * the taken picture).
     */
    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // Set here and removed in onPause, so router commands reach this activity only while it is
        // in front.
        AppComponent.Companion.getCicerone().setNavigator(new ScreenNavigator2(this, 0));
    }

    @Override
    public void onPause() {
        AppComponent.Companion.getCicerone().removeNavigator();
        super.onPause();
    }

    /**
     * The capture view asks for its permissions through the activity, so the answer goes on to the
     * camera fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every fragment the manager holds gets the same request code and results, so each one
        // decides whether the request was its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
