/*
 * About screen: onCreate fills the version and SDK build texts and wires three link buttons to
 * this activity's onClick. The licence agreement opens in EulaActivity, and the legal and privacy
 * pages open as URIs from string resources through IntentUtils.tryOpenUri.
 */
package com.mitavik.mobile.bcr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.EulaActivity;
import com.mitavik.mobile.bcr.lite.R;

import unnamed.IntentUtils;
import unnamed.SdkVersion;
import unnamed.ViewIds2;

/**
 * The app's version, the recognition SDK's build, and the licence agreement, legal information and
 * privacy notice.
 */
public final class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The intent carries no extras; the screen reads everything itself.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        String version;
        try {
            // NameNotFoundException leaves version empty, so the text becomes the format with an
            // empty version.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(ViewIds2.about_version)).setText(getString(R.string.about_version_format, version));
        ((TextView) findViewById(ViewIds2.about_build_text_view)).setText(SdkVersion.getSdkVersion(this));
        findViewById(ViewIds2.activity_about_end_user_license_agreement_link_button).setOnClickListener(this);
        findViewById(ViewIds2.activity_about_legal_info_link_button).setOnClickListener(this);
        findViewById(ViewIds2.activity_about_privacy_notice_link_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches by view id; any id other than the first two falls to the privacy notice, so a
        // new clickable view needs its own branch.
        if (id == ViewIds2.activity_about_end_user_license_agreement_link_button) {
            startActivity(new Intent(this, EulaActivity.class));
        } else if (id == ViewIds2.activity_about_legal_info_link_button) {
            IntentUtils.tryOpenUri(this, Uri.parse(getString(R.string.url_legal_info)));
        } else {
            IntentUtils.tryOpenUri(this, Uri.parse(getString(R.string.url_privacy_notice)));
        }
    }
}
