/*
 * Hosts the manual crop screen: a launch intent carrying an image URI puts a crop fragment for
 * that image into the content container. When the fragment reports its result, the activity
 * returns it to the caller as RESULT_OK extras and closes.
 */
package com.mitavik.mobile.bcr.manual_crop.ui.crop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mitavik.mobile.bcr.lite.R;

import unnamed.CropImageFragment;
import unnamed.CropFsQuad;
import unnamed.Logger3;

public class CropImageActivity extends AppCompatActivity implements CropImageFragment.Listener
{
    /**
     * The URI travels in EXTRA_STREAM, the same key onCreate reads it back from.
     */
    public static Intent createIntent( Context context, Uri image )
    {
        Intent intent = new Intent( context, CropImageActivity.class );
        intent.putExtra( Intent.EXTRA_STREAM, image );
        return intent;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_crop_image );
        Toolbar toolbar = (Toolbar)findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so it is not replaced with a fresh instance.
        if( savedInstanceState == null ) {
            Uri uri = getIntent().getParcelableExtra( Intent.EXTRA_STREAM );
            if( uri != null ) {
                getFragmentManager()
                    .beginTransaction()
                    .replace( com.mitavik.mobile.rtr.R.id.content, CropImageFragment.newInstance( uri ), "CropImageFragment" )
                    .commit();
            } else {
                // Without a URI there is nothing to crop, so the screen closes at once.
                Logger3.error( "CropImageActivity", "No image id is provided with intent. Please use #getIntent(Context, long) to obtain a launch intent." );
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch( item.getItemId() ) {
            // Both the platform home id and the app's own home id close the screen.
            case android.R.id.home:
            case com.mitavik.mobile.rtr.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onCropResult( boolean needCrop, CropFsQuad edges )
    {
        // The caller reads the result from the NEED_CROP boolean and the EDGES quad under these
        // two keys.
        Intent intent = new Intent();
        intent.putExtra( "com.mitavik.mobile.bcr.NEED_CROP", needCrop );
        intent.putExtra( "com.mitavik.mobile.bcr.EDGES", edges );
        setResult( RESULT_OK, intent );
        finish();
    }
}
