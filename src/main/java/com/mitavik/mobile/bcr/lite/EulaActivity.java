/*
 * Shows the licence agreement in a WebView and returns the user's choice as the activity result.
 * Accept sets -1 (RESULT_OK) and refuse sets 0 (RESULT_CANCELED), and both then finish the
 * activity. While a page loads, the progress indicator spins and both buttons are disabled; the
 * inner WebViewClient drives this from its start and finish callbacks. onCreate returns early when
 * isInitialized is false, and in that case no views are set up.
 */
package com.mitavik.mobile.bcr.lite;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AcceptClickListener;
import unnamed.IntentUtils;
import unnamed.Logger3;
import unnamed.NavigationUtils;
import unnamed.RefuseClickListener;
import unnamed.StartupActivity;

public final class EulaActivity extends StartupActivity {
	public WebView webView;
	public View acceptButton;
	public View refuseButton;

	public void acceptEula() {

		setResult(-1);
		finish();
	}

	public void refuseEula() {

		setResult(0);
		finish();
	}

	public void setLoading(boolean enabled) {

		setProgressBarIndeterminateVisibility(enabled);
		// The buttons are enabled exactly when loading is false, so no choice can be made while
		// the page loads.
		acceptButton.setEnabled(!enabled);
		refuseButton.setEnabled(!enabled);
	}

	public final void loadEulaUrl() {

		String eulaUrl = getString(R.string.url_eula);

		webView.loadUrl(eulaUrl);
	}

	public final void initViews() {

		webView = (WebView) findViewById(R.id.webview);

		WebSettings webSettings = webView.getSettings();

		// JavaScript stays off and zoom is disabled; overview mode fits the page to the screen
		// width.
		webSettings.setJavaScriptEnabled(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);

		webView.setWebViewClient(new EulaWebViewClient(null));

		acceptButton = findViewById(R.id.button_accept);
		acceptButton.setOnClickListener(new AcceptClickListener(this));

		refuseButton = findViewById(R.id.button_refuse);
		refuseButton.setOnClickListener(new RefuseClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Logger3.debug("EulaActivity", "onCreate()");
		super.onCreate(savedInstanceState);

		if (!isInitialized()) {
			return;
		}

		// The progress feature has to be requested before setContentView, because the window
		// rejects feature requests once content is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.eula_view);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		initViews();
		// initViews has to run first, because loadEulaUrl uses the webView field that initViews
		// assigns.
		loadEulaUrl();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {

			NavigationUtils.navigateUp(this);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private final class EulaWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {

			super.onPageFinished(view, url);
			EulaActivity.this.setLoading(false);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
			EulaActivity.this.setLoading(true);
		}

		// Links are opened outside the WebView
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// Returning true after handing the link to IntentUtils.tryOpenUri keeps the WebView on
			// the agreement page.
			IntentUtils.tryOpenUri(view.getContext(), Uri.parse(url));
			return true;
		}

		public EulaWebViewClient() {}

		/**
		 * The argument is ignored; it only selects this overload.
		 */
		public EulaWebViewClient(AcceptClickListener $constructor_marker) {
			this();
		}
	}
}
