/*
 * Screen where the user enters a promo code and submits it to a presenter taken from the premium
 * scope. onCreate sets the toolbar title, prefills the field from the PROMOCODE_EXTRA intent extra
 * when present, and wires the keyboard action, the submit button and the close icon. Submitting
 * first asks the presenter to hide the keyboard, then hands it the field's text. The presenter
 * shows and hides a progress dialog through showProgress, which finds the dialog again by a fixed
 * fragment tag. The screen navigator is registered in onResume and removed in onPause.
 */
package com.mitavik.mobile.bcr.ui.view.activity.promocode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatActivity;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.HashMap;

import unnamed.AppComponent;
import unnamed.CloseClickListener;
import unnamed.DefaultConstructorMarker;
import unnamed.EditorActionListener;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.PromocodePresenter;
import unnamed.PromocodeProvider;
import unnamed.PromocodeView;
import unnamed.ProgressDialogFragment;
import unnamed.ScopeManager;
import unnamed.ScreenNavigator2;
import unnamed.PromocodeClickListener;
import unnamed.ViewIds2;
import unnamed.WindowTokenHolder;

public final class PromocodeActivity extends MvpAppCompatActivity implements PromocodeView {

    /**
     * Static launcher used by start and by callers that need an intent.
     */
    public static final Launcher companion = new Launcher(null);

    @InjectPresenter
    public PromocodePresenter presenter;


    // Lets the editor and submit listeners trigger a submit
    public static final void access$submitPromocode(PromocodeActivity activity) {
        activity.submitPromocode();
    }

    /**
     * Static shortcut that opens this screen with the code already filled in.
     */
    public static final void start(Context context, String promoCode) {
        companion.startWithPromocode(context, promoCode);
    }

    /**
     * Returns the field's current text, which is an empty string when nothing has been typed.
     */
    public final String getPromocode() {
        EditText editText = (TextInputEditText) this.getCachedView(ViewIds2.promocodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "promocodeEditText");
        return editText.getText().toString();
    }

    public final PromocodePresenter getPresenter() {
        PromocodePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    @ProvidePresenter
    public final PromocodePresenter createPresenter() {
        // Resolved from the premium scope, unlike the root-scoped presenters on the other screens.
        Object instance = ScopeManager.openScope("PREMIUM_SCOPE").getInstance(PromocodePresenter.class);
        Intrinsics.checkExpressionValueIsNotNull(instance, "Toothpick.openScope(Scop…esenter::class.java\n    )");
        return (PromocodePresenter) instance;
    }

    /**
     * Hides the keyboard with the field's window token before sending the text. If the field is
     * not attached to a window, the token is null and the check throws before anything is
     * submitted.
     */
    public final void submitPromocode() {
        PromocodePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        EditText editText = (TextInputEditText) this.getCachedView(ViewIds2.promocodeEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "promocodeEditText");
        IBinder windowToken = editText.getWindowToken();
        Intrinsics.checkExpressionValueIsNotNull(windowToken, "promocodeEditText.windowToken");
        presenter.hideKeyboard(new WindowTokenHolder(windowToken));
        presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        presenter.onPromocodeEntered(this.getPromocode());
    }


    @Override
    public void showProgress(boolean value) {
        if (value) {
            // Each true call shows a new dialog under the tag "MitavikProgressDialogFragment". A
            // false call dismisses the fragment found under that tag and does nothing if none is
            // found.
            ProgressDialogFragment.Companion.newInstance(this.getString(R.string.promo_in_process), 0).show(this.getSupportFragmentManager(), "MitavikProgressDialogFragment");
        } else {
            Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("MitavikProgressDialogFragment");
            if (fragment != null) {
                ((ProgressDialogFragment) fragment).dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_promocode);
        ((TextView) this.getCachedView(ViewIds2.toolbarTextView)).setText(R.string.activity_promocode_toolbar_text);
        // The extra is optional; without it the field starts empty.
        String promocode = this.getIntent().getStringExtra("PROMOCODE_EXTRA");
        if (promocode != null) {
            ((TextInputEditText) this.getCachedView(ViewIds2.promocodeEditText)).setText(promocode);
        }

        ((TextInputEditText) this.getCachedView(ViewIds2.promocodeEditText)).setOnEditorActionListener(new EditorActionListener(this));
        ((Button) this.getCachedView(ViewIds2.submitPromocode)).setOnClickListener(new PromocodeClickListener(this));
        ((ImageView) this.getCachedView(ViewIds2.closeImageView)).setOnClickListener(new CloseClickListener(this));
    }


    @Override
    public void onPause() {
        // The navigator is removed before the superclass pause.
        AppComponent.instance.getScreenTracker().removeNavigator();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The navigator is registered after the superclass resume.
        AppComponent.instance.getScreenTracker().setNavigator(this.getScope());
    }

    public final ScreenNavigator2 getScope() {
        return (ScreenNavigator2) this.scope.getValue();
    }

    /**
     * Lazily builds the navigator from this activity through PromocodeProvider.
     */
    public final Lazy scope = LazyKt.lazy(new PromocodeProvider(this));

    public HashMap _$_findViewCache;

    /**
     * Caches views by id; a missing view is stored as null and looked up again on the next call.
     */
    public View getCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * Opens the screen with an empty field because no extra is added.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, PromocodeActivity.class);
        }

        /**
         * Starts the screen directly from the given context with the code under the key that
         * onCreate reads; both arguments must be non-null.
         */
        public final void startWithPromocode(Context context, String promoCode) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(promoCode, "promoCode");
            Intent intent = new Intent(context, PromocodeActivity.class);
            intent.putExtra("PROMOCODE_EXTRA", promoCode);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }


}
