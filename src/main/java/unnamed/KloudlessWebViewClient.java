/*
 * WebView client for the sign-in activity. It shows a progress indicator while pages load and
 * intercepts each URL the presenter can handle, passing the URL's fragment part to
 * signInWithRedirect instead of loading it. After a redirect, redirected stays true, so later page
 * finishes leave the progress indicator visible.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity;

public final class KloudlessWebViewClient extends WebViewClient {
    public boolean redirected;
    public final KloudlessSignInActivity activity;

    public KloudlessWebViewClient(KloudlessSignInActivity kloudlessSignInActivity) {
        this.activity = kloudlessSignInActivity;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(str, "url");
        super.onPageStarted(webView, str, bitmap);
        this.activity.setProgressVisible(true);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        if (!this.redirected) {
            this.activity.setProgressVisible(false);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkParameterIsNotNull(webView, "view");
        Intrinsics.checkParameterIsNotNull(str, "url");
        // Returning true keeps the WebView from loading a handled URL.
        if (this.activity.getPresenter().canHandleUrl(str)) {
            SignInPresenter presenter = this.activity.getPresenter();
            Uri parse = Uri.parse(str);
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(url)");
            String fragment = parse.getFragment();
            // A URL without a fragment passes an empty string instead of null.
            if (fragment == null) {
                fragment = "";
            }
            presenter.signInWithRedirect(fragment);
            this.redirected = true;
            return true;
        }
        // Any other URL falls back to the default WebViewClient behaviour.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}
