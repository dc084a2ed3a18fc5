/*
 * onCreate injects this activity's fields from the root scope, then subscribes to the sign-in
 * flow's secondary action and finishes when it completes or fails. onDestroy disposes the
 * subscription so its callbacks do not outlive the activity.
 */
package com.mitavik.mobile.bcr.ui.activity.auth;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ExportSubscription;
import unnamed.ScopeManager;
import unnamed.ValueProvider2;

/**
 * The cloud options of a user who has not signed in: it opens the account's sign-in page
 * through the sign-in flow (ValueProvider2, the LoginNavigator that the account module binds) and
 * closes; the page's redirect completes the sign-in. Its field comes from the root scope
 * (AuthCloudOptionsActivityInjector).
 */
public class AuthCloudOptionsActivity extends Activity {
    public ValueProvider2 authFlow;

    public ExportSubscription signInSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next line reads authFlow.
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
        // The secondary action opens the sign-in page, the primary one the registration page.
        signInSubscription = authFlow.getSecondary().subscribe(this::finish, error -> finish());
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate stopped before the subscribe call.
        if (signInSubscription != null) {
            signInSubscription.dispose();
        }
        super.onDestroy();
    }
}
