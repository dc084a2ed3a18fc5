/*
 * Entry to the Salesforce settings. Its PremiumPresenter, taken from the root and premium scopes,
 * drives the screen through PremiumView. The presenter either lets the router show screens in
 * contentFrameLayout or asks for premium with a dialog whose buttons lead to the store or back
 * out. The navigator is registered with the app's router only while the activity is resumed, and
 * back presses go to the presenter.
 */
package com.mitavik.mobile.bcr.ui.view.activity.salesforce;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.store.StoreActivity;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import unnamed.AppComponent;
import unnamed.DefaultConstructorMarker;
import unnamed.Intrinsics;
import unnamed.PremiumPresenter;
import unnamed.PremiumView;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;

/**
 * Salesforce settings: hosts the sign-in and field-mapping screens through the router. The
 * premium check comes first: PremiumPresenter opens the settings screen or asks for premium.
 */
public final class SalesforceSettingsActivity extends MvpAppCompatActivity implements PremiumView {
    /**
     * Holds the intent factory; the static createIntent only delegates to it.
     */
    public static final Companion Companion = new Companion(null);

    @InjectPresenter
    public PremiumPresenter presenter;

    public ScreenNavigator2 navigator;

    public static Intent createIntent(Context context) {
        return Companion.buildIntent(context);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only forwards to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent buildIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, SalesforceSettingsActivity.class);
        }
    }

    @ProvidePresenter
    public final PremiumPresenter createPresenter() {
        Object instance = ScopeManager.openScopes("ROOT_SCOPE", "PREMIUM_SCOPE").getInstance(PremiumPresenter.class);
        Intrinsics.checkNotNullExpressionValue(instance, "Toothpick.openScopes(ROOT_SCOPE, PREMIUM_SCOPE).getInstance(PremiumPresenter::class.java)");
        return (PremiumPresenter) instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesforce);
        // Uses the same activity_salesforce layout and contentFrameLayout container as the export
        // screen.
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
        // Removed before super.onPause, so no router command is sent to an activity that is
        // leaving the front.
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity closes only when the presenter calls closeScreen.
        presenter.goBack();
    }

    @Override
    public void showPremiumRequiredMessage() {
        // Not cancelable, so neither back nor an outside tap can dismiss it. The user must choose
        // either the premium button, handled by showPremiumView, or cancel, which is treated like
        // a back press through goBack.
        new AlertDialog.Builder(this)
                .setMessage(R.string.salesforce_premium_required_message)
                .setCancelable(false)
                .setPositiveButton(R.string.activity_contacts_premium_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.showPremiumView();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.goBack();
                    }
                })
                .show();
    }

    @Override
    public void startStoreActivity() {
        startActivity(StoreActivity.createIntent(this, true));
    }

    @Override
    public void closeScreen() {
        finish();
    }
}
