/*
 * Exports one card to Salesforce. The presenter is taken from the root and premium scopes and is
 * given the card id from the intent before it is returned. The activity then serves as the
 * presenter's ProgressView and hosts its screens in contentFrameLayout through a navigator, which
 * is registered with the app's router while the activity is resumed. Back presses go to the
 * presenter rather than closing the activity directly.
 */
package com.mitavik.mobile.bcr.ui.view.activity.salesforce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import unnamed.AppComponent;
import unnamed.Intrinsics;
import unnamed.PreferenceStore;
import unnamed.ProgressView;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;
import unnamed.ViewUtils;

/**
 * Sends one card to Salesforce: PreferenceStore starts the export of the card named by
 * EXTRA_CONTACT_ID and, through the router, shows the sign-in, progress and export-data screens.
 */
public final class SalesforceExportActivity extends MvpAppCompatActivity implements ProgressView {
    /**
     * The card id's key; createIntent always sets it, and createPresenter fails without it.
     */
    public static final String EXTRA_CONTACT_ID = "com.mitavik.mobile.bcr.lite.intent.extra.SALESFORCE_CONTACT_ID";

    @InjectPresenter
    public PreferenceStore presenter;

    public ScreenNavigator2 navigator;

    public static Intent createIntent(Context context, String contactId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        return new Intent(context, SalesforceExportActivity.class).putExtra(EXTRA_CONTACT_ID, contactId);
    }

    /**
     * The card id is set before the presenter's first view attaches, where the export starts.
     */
    @ProvidePresenter
    public final PreferenceStore createPresenter() {
        // Supplies the instance that the MVP library binds to this view, in place of one the
        // library would construct itself.
        Object instance = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").getInstance(PreferenceStore.class);
        Intrinsics.checkNotNullExpressionValue(instance, "Toothpick.openScopes(ROOT_SCOPE, PREMIUM_SCOPE).getInstance(SalesforceExportPresenter::class.java)");
        PreferenceStore preferenceStore = (PreferenceStore) instance;
        String contactId = getIntent().getStringExtra(EXTRA_CONTACT_ID);
        // An intent built without createIntent has no id and stops here with
        // IllegalStateException, so no export starts without a card.
        if (contactId == null) {
            throw new IllegalStateException("No contact id");
        }
        preferenceStore.setCardId(contactId);
        return preferenceStore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesforce);
        // Built once per activity instance and handed to the router in each onResumeFragments.
        navigator = new ScreenNavigator2(this, R.id.contentFrameLayout);
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        AppComponent.Companion.getCicerone().setNavigator(navigator);
    }

    @Override
    public void onPause() {
        AppComponent.Companion.getCicerone().removeNavigator();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself; what happens is left
        // to the presenter.
        presenter.goBack();
    }

    @Override
    public void showProgress() {
        // The progress bar is looked up on each call rather than cached, and it is shown or hidden
        // only on the presenter's command.
        ViewUtils.setVisible(findViewById(R.id.progressBar), true);
    }

    @Override
    public void hideProgress() {
        ViewUtils.setVisible(findViewById(R.id.progressBar), false);
    }
}
