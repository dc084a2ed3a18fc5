/*
 * Hosts RecognitionLanguagesFragment for the given params and adds it only on first creation. Back
 * goes to the fragment's refresh instead of closing the screen. A navigator, built lazily on first
 * use, is registered with the app's screen tracker while the activity is resumed and removed on
 * pause.
 */
package com.mitavik.mobile.bcr.ui.view.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.AppComponent;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.RecognitionLanguagesFragment;
import unnamed.RecognitionLanguagesProvider;
import unnamed.RecognitionLanguagesScreenParams;
import unnamed.ScreenNavigator2;

/**
 * Hosts the recognition languages list; leaving the screen saves the chosen languages (and, when
 * asked for, hands them back as the result).
 */
public final class RecognitionLanguagesActivity extends AppCompatActivity {
    public static final String EXTRA_PARAMS = "params";

    /**
     * Built once, on the first call to getScope, from RecognitionLanguagesProvider; getScope casts
     * the value to ScreenNavigator2, so the provider must produce one.
     */
    public final Lazy scope = LazyKt.lazy(new RecognitionLanguagesProvider(this));

    public static Intent createIntent(Context context, RecognitionLanguagesScreenParams params) {
        return new Intent(context, RecognitionLanguagesActivity.class).putExtra(EXTRA_PARAMS, params);
    }

    public final ScreenNavigator2 getScope() {
        return (ScreenNavigator2) this.scope.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_recognition_languages);
        RecognitionLanguagesScreenParams params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        // Intents must come from createIntent; a missing params extra throws before any fragment
        // is added.
        if (params == null) {
            throw new IllegalArgumentException("EXTRA_PARAMS should not be null");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, RecognitionLanguagesFragment.Companion.newInstance(params))
                    .commit();
        }
    }

    /**
     * Back saves the choice; the presenter then closes the screen through the navigator.
     */
    @Override
    public void onBackPressed() {
        // The cast relies on android.R.id.content holding the languages fragment, which onCreate
        // arranges.
        RecognitionLanguagesFragment fragment = (RecognitionLanguagesFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment != null) {
            fragment.refresh();
        } else {
            // With no fragment there is nothing to save, so back behaves as usual.
            super.onBackPressed();
        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        // The same navigator instance is handed over on each resume, because the lazy value is
        // created only once.
        AppComponent.instance.getScreenTracker().setNavigator(getScope());
    }

    @Override
    public void onPause() {
        AppComponent.instance.getScreenTracker().removeNavigator();
        super.onPause();
    }
}
