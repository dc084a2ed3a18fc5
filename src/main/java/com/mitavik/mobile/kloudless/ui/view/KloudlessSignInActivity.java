/*
 * Hosts a web-based sign-in for one service. initPresenter takes a SignInPresenter from the
 * Kloudless scope and hands it the service name read from the "SERVICE_KEY" extra that
 * Companion.createIntent sets. The presenter then drives the screen through the ImagesView
 * callbacks. showTitle clears cookies and loads a URL in the WebView with JavaScript enabled. The
 * visibility setters toggle the WebView and the progress container, two callbacks show error
 * toasts, and showMessage finishes with a result code. getPresenter and onBackPressed throw if the
 * presenter field is still null.
 */
package com.mitavik.mobile.kloudless.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.arellomobile.mvp.MvpAppCompatActivity;

import java.util.HashMap;

import unnamed.DefaultConstructorMarker;
import unnamed.ImagesView;
import unnamed.Intrinsics;
import unnamed.KloudlessScope;
import unnamed.KloudlessWebViewClient;
import unnamed.LayoutIds;
import unnamed.NullValueCallback;
import unnamed.ScopeManager;
import unnamed.SignInPresenter;
import unnamed.StringIds2;
import unnamed.ViewIds;

public final class KloudlessSignInActivity extends MvpAppCompatActivity implements ImagesView {

    public static final Companion Companion = new Companion(null);
    public HashMap _$_findViewCache;
    public SignInPresenter presenter;

    /**
     * Returns the injected presenter, or throws an uninitialized-property exception if the field
     * was never set.
     */
    public final SignInPresenter getPresenter() {
        SignInPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * The presenter comes from the open scope rather than being constructed here. The intent must
     * carry the "SERVICE_KEY" extra, otherwise the check below throws before setService runs.
     */
    public final SignInPresenter initPresenter() {
        Object instance = ScopeManager.openScope(KloudlessScope.INSTANCE.getName()).getInstance(SignInPresenter.class);
        SignInPresenter presenter = (SignInPresenter) instance;
        String stringExtra = getIntent().getStringExtra("SERVICE_KEY");
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(SERVICE_KEY)");
        presenter.setService(stringExtra);
        Intrinsics.checkExpressionValueIsNotNull(instance, "Toothpick\n              \u2026tringExtra(SERVICE_KEY) }");
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.acitivity_kloudless_sign_in);
    }

    /**
     * Back first walks the WebView's own history. Only when there is nothing left does the
     * activity close and the presenter return to its idle state.
     */
    @Override
    public void onBackPressed() {
        if (((WebView) _$_findCachedViewById(ViewIds.kloudlessWebView)).canGoBack()) {
            ((WebView) _$_findCachedViewById(ViewIds.kloudlessWebView)).goBack();
            return;
        }
        super.onBackPressed();
        SignInPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.showIdleState();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Lazily creates a map keyed by view id. The first lookup of an id calls findViewById and
     * stores the view, and later lookups reuse it. A null result is stored too, but because get
     * also returns null for it, that id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Despite its name, this callback shows the no-internet toast; a duration of 0 is
     * Toast.LENGTH_SHORT.
     */
    @Override
    public void showContent() {
        Toast.makeText(this, StringIds2.acitivity_kloudless_sign_in_no_internet_connection, 0).show();
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(this, StringIds2.kloudless_sign_in_error, 0).show();
    }

    /**
     * Receives the sign-in URL to open.
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void showTitle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        // Cookies are cleared first so that an earlier session is not reused. The custom client is
        // installed before loadUrl so it sees the navigation from the start.
        clearCookies();
        WebView webView = (WebView) _$_findCachedViewById(ViewIds.kloudlessWebView);
        Intrinsics.checkExpressionValueIsNotNull(webView, "kloudlessWebView");
        webView.setWebViewClient(new KloudlessWebViewClient(this));
        WebView webView2 = (WebView) _$_findCachedViewById(ViewIds.kloudlessWebView);
        Intrinsics.checkExpressionValueIsNotNull(webView2, "kloudlessWebView");
        WebSettings settings = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "kloudlessWebView.settings");
        settings.setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(ViewIds.kloudlessWebView)).loadUrl(str);
    }

    public final void clearCookies() {
        CookieManager instance = CookieManager.getInstance();
        // From API 21 on, cookies are removed asynchronously with a callback. Older versions use
        // the synchronous removeAllCookie.
        if (Build.VERSION.SDK_INT >= 21) {
            instance.removeAllCookies(NullValueCallback.INSTANCE);
        } else {
            instance.removeAllCookie();
        }
    }

    @Override
    public void setLoadingVisible(boolean z) {
        if (z) {
            WebView webView = (WebView) _$_findCachedViewById(ViewIds.kloudlessWebView);
            Intrinsics.checkExpressionValueIsNotNull(webView, "kloudlessWebView");
            webView.setVisibility(View.VISIBLE);
            return;
        }
        WebView webView2 = (WebView) _$_findCachedViewById(ViewIds.kloudlessWebView);
        Intrinsics.checkExpressionValueIsNotNull(webView2, "kloudlessWebView");
        webView2.setVisibility(View.GONE);
    }

    @Override
    public void setProgressVisible(boolean z) {
        if (z) {
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.kloudlessSignInProgressContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "kloudlessSignInProgressContainer");
            linearLayout.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.kloudlessSignInProgressContainer);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "kloudlessSignInProgressContainer");
        linearLayout2.setVisibility(View.GONE);
    }

    /**
     * The given int becomes the result code delivered to the activity that started this screen,
     * and the screen then closes.
     */
    @Override
    public void showMessage(int i) {
        setResult(i, null);
        finish();
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the service under "SERVICE_KEY", the same key initPresenter reads back.
         */
        public final Intent createIntent(Context context, String service) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(service, "service");
            Intent intent = new Intent(context, KloudlessSignInActivity.class);
            intent.putExtra("SERVICE_KEY", service);
            return intent;
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field uses it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
