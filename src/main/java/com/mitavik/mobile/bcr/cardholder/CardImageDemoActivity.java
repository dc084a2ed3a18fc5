/*
 * Full-screen viewer for the image at the intent's data URI, opened through start(). The up button
 * finishes it, and clicks on the image go to a CardImageToggleListener that holds this activity.
 */
package com.mitavik.mobile.bcr.cardholder;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.CardImageToggleListener;

/**
 * Shows one image of a card over the whole screen; a tap shows or hides the action bar.
 */
public class CardImageDemoActivity extends Activity {

    public static void start(Context context, Uri path) {
        context.startActivity(new Intent(context, CardImageDemoActivity.class).setData(path));
    }

    /**
     * Static accessor that returns the given activity's own action bar.
     */
    public static ActionBar getDemoActionBar(CardImageDemoActivity activity) {
        return activity.getActionBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_image_demo);
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        ImageView image = (ImageView) findViewById(R.id.image_view);
        image.setImageURI(getIntent().getData());
        image.setOnClickListener(new CardImageToggleListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes, returning to whatever started the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
