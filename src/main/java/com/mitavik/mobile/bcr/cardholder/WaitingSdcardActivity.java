/*
 * Keeps the user on a waiting screen while external storage is not mounted and closes itself once
 * it is. The mount state is checked on every resume and whenever a storage broadcast reports that
 * the media scanner finished. The action-bar title comes from the launch extra and is carried
 * across recreation through saved state.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.StorageStateActivity;
import unnamed.FileUtils;
import unnamed.NavigationHelper;
import unnamed.Logger3;

public class WaitingSdcardActivity extends StorageStateActivity {

  private static final String EXTRA_TITLE = "com.mitavik.mobile.bcr.TITLE";

  public static void launch(Context context, String title) {
    Intent intent = new Intent(context, WaitingSdcardActivity.class);
    intent.putExtra(EXTRA_TITLE, title);
    context.startActivity(intent);
  }
  
 

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger3.debug("WaitingSdcardActivity", "onCreate");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.waiting_sd_card_view);
    setupActionBar(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Logger3.info("WaitingSdcardActivity", "onSaveInstanceState()");
    super.onSaveInstanceState(outState);
    // The action-bar title is saved as plain text, so any styling is dropped.
    CharSequence title = getActionBar().getTitle();
    outState.putString(EXTRA_TITLE, (title != null) ? title.toString() : null);
  }

  public final void setupActionBar(Bundle savedInstanceState) {
    getActionBar().setDisplayHomeAsUpEnabled(true);
    // A restored state takes priority over the launch intent, so the title survives recreation.
    String title = (savedInstanceState != null) ? 
        savedInstanceState.getString(EXTRA_TITLE) :
        getIntent().getStringExtra(EXTRA_TITLE); 
    getActionBar().setTitle(title);
  }
  
  @Override
  public void onResume() {
    Logger3.debug("WaitingSdcardActivity", "onResume");
    super.onResume();
    // Checked on every resume, so a mount that happened while the screen was hidden closes it
    // right away.
    finishIfSdcardMounted();
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Logger3.debug("WaitingSdcardActivity", "onOptionsItemSelected");
    if (item.getItemId() == android.R.id.home) {
      navigateHome();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    boolean sdCardMounted = FileUtils.isExternalStorageMounted();
    if (! sdCardMounted) {
      navigateHome();
    }
  }

  @Override
  public void onStorageStateChanged(Intent intent) {
    String action = intent.getAction();
    // Only ACTION_MEDIA_SCANNER_FINISHED triggers a check; other storage actions are ignored.
    if (action.equals(Intent.ACTION_MEDIA_SCANNER_FINISHED)) {
      finishIfSdcardMounted();
    }
  }
  
  public final void navigateHome() {
    NavigationHelper.goHome(this);
  }
  
  public final void finishIfSdcardMounted() {
    boolean sdCardMounted = FileUtils.isExternalStorageMounted();
    if (sdCardMounted) {
      finish();
    }
  }
}
