/*
 * Forwards WebView page events to the Branch host object it was built with. A finished page is
 * handed to Branch.handlePageFinished along with the callbacks and the WebView. A load error flips
 * the host's error state, and URL navigation is decided by Branch.shouldOverrideUrl.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ProgressWebViewClient extends WebViewClient {
    public final Branch host;
    public final Branch.Callback callback;
    public final Branch.BranchViewCallback errorListener;
    public final WebView webView;

    public ProgressWebViewClient(Branch branch, Branch.Callback callback, Branch.BranchViewCallback branchViewCallback, WebView webView) {
        this.host = branch;
        this.callback = callback;
        this.errorListener = branchViewCallback;
        this.webView = webView;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Branch.handlePageFinished(this.host, this.callback, this.errorListener, this.webView);
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Adds nothing to the default behaviour.
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only sets the flag to true; nothing here resets it.
        Branch.setErrorState(this.host, true);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // When the host does not claim the URL, it is loaded into the same view and false is
        // returned. When it does claim it, any open dialog is dismissed and true is returned,
        // which tells the WebView not to load it.
        boolean shouldOverrideUrl = Branch.shouldOverrideUrl(this.host, url);
        if (!shouldOverrideUrl) {
            view.loadUrl(url);
        } else if (Branch.getDialog(this.host) != null) {
            Branch.getDialog(this.host).dismiss();
        }
        return shouldOverrideUrl;
    }
}
