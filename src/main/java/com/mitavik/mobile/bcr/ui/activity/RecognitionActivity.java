/*
 * Takes one business-card image named by the launching intent through cropping, background
 * recognition by RecognitionService, and then on to the contact editor, or back to the caller for
 * a back-side image. onCreate reads the extras and then does one of two things: with auto-crop it
 * loads the image or recognizes at once, and without it it opens CropImageActivity, whose result
 * leads to the same load-or-recognize choice. recognizeImage checks the configured languages and
 * starts the service with a one-shot pending result, which comes back to onActivityResult under
 * REQ_RECOGNITION. Progress arrives by broadcast through a receiver registered from onStart to
 * onStop. A front-side result may pass through the poor-quality screen, a debug quality dialog and
 * an enhancement step before the editor opens, while the recognizing flag, progress and pending
 * poor-quality result survive recreation through the saved state.
 */
package com.mitavik.mobile.bcr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitavik.mobile.bcr.cardholder.WaitingSdcardActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.manual_crop.ui.crop.CropImageActivity;
import com.mitavik.mobile.bcr.sevices.recognition.RecognitionService;
import com.mitavik.mobile.bcr.ui.view.activity.camera.CameraActivity;
import com.mitavik.mobile.bcr.ui.view.activity.gallery.BcrGalleryActivity;
import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;
import com.mitavik.mobile.bcr.ui.widget.SectorProgressBar;
import com.mitavik.mobile.ocr4.Engine;
import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import unnamed.Analytics2;
import unnamed.BitmapLoadTask;
import unnamed.BitmapLoadTask2;
import unnamed.BitmapLoader;
import unnamed.BlackAndWhiteChecker;
import unnamed.BaseActivity;
import unnamed.BusinessCardSide;
import unnamed.BusinessCardSideParams;
import unnamed.StopButtonListener;
import unnamed.CropFsQuad;
import unnamed.DebugSettings;
import unnamed.EditContactActivity2;
import unnamed.FileUtils;
import unnamed.GalleryScreenParams;
import unnamed.ImageRotator;
import unnamed.LanguageResources;
import unnamed.LoadImageTask;
import unnamed.OrientedBitmapDrawable;
import unnamed.ParcelUtils;
import unnamed.PhotoSource;
import unnamed.PoorQualityParams;
import unnamed.Logger3;
import unnamed.ProgressReceiver;
import unnamed.RecognitionResult;
import unnamed.RecognitionScreenParams;
import unnamed.RotationUtils;
import unnamed.ScopeManager;
import unnamed.AccountStore;

/**
 * The lint check for static field leaks is turned off for the whole class, which keeps its
 * AsyncTask fields and passes itself to the task and listener objects it creates.
 */
@SuppressLint("StaticFieldLeak")
public final class RecognitionActivity extends BaseActivity
{
	private static final String					TAG							= "RecognitionActivity";

	/**
	 * When true, the manual crop screen is skipped; createIntent sets it exactly when a crop quad
	 * is supplied.
	 */
	private static final String					KEY_AUTO_CROP				= "com.mitavik.mobile.bcr.KEY_AUTO_CROP";
	private static final String					KEY_CROP_FSQUAD				= "com.mitavik.mobile.bcr.KEY_CROP_FSQUAD";
	/**
	 * Marks a back-side run: its result goes to the caller through setResult instead of opening
	 * the contact editor.
	 */
	private static final String					EXTRA_RECOGNITION_OF_BACK_IMAGE	= "com.mitavik.mobile.bcr.RECOGNITION_OF_BACK_IMAGE";
	/**
	 * Missing from the intent means the image was shared in, so readIntentExtras falls back to
	 * SHARED.
	 */
	private static final String					EXTRA_STARTED_FROM			= "started_from";
	/**
	 * Read only when the recognition result is not RESULT_OK, to tell a failure from a plain
	 * cancel.
	 */
	private static final String					EXTRA_EXCEPTION				= "com.mitavik.mobile.bcr.EXCEPTION";

	/**
	 * ProgressReceiver listens for this action while the activity is started.
	 */
	private static final String					ACTION_RECOGNITION_PROGRESS	= "com.mitavik.mobile.bcr.action.RECOGNITION_PROGRESS";
	/**
	 * Sent by stopRecognition and limited to this app's package.
	 */
	private static final String					ACTION_STOP_RECOGNITION		= "com.mitavik.mobile.bcr.action.STOP_RECOGNITION";

	/**
	 * Request codes separate the pending recognition result, the crop screen and the poor-quality
	 * screen in onActivityResult.
	 */
	private static final int					REQ_RECOGNITION				= 1;
	private static final int					REQ_CROP					= 2;
	private static final int					REQ_POOR_QUALITY			= 3;

	/**
	 * The contact result arrives as marshalled parcel bytes and is rebuilt with the ContactResult
	 * CREATOR.
	 */
	private static final String					EXTRA_CONTACT_RESULT		= "com.mitavik.mobile.bcr.EXTRA_RECOGNITION_RESULT_BYTES";
	/**
	 * The three saved-state keys below are written in onSaveInstanceState and read back in
	 * readIntentExtras.
	 */
	private static final String					KEY_RECOGNITION_PROGRESS	= "com.mitavik.mobile.bcr.RECOGNITION_PROGRESS";
	private static final String					KEY_IS_RECOGNIZING			= "com.mitavik.mobile.bcr.IS_RECOGNIZING";
	private static final String					KEY_POOR_QUALITY_RESULT		= "com.mitavik.mobile.bcr.POOR_QUALITY_RESULT";
	/**
	 * These two come back in the crop screen's result intent, not in the saved state.
	 */
	private static final String					KEY_CROP_EDGES				= "com.mitavik.mobile.bcr.EDGES";
	private static final String					KEY_NEED_CROP				= "com.mitavik.mobile.bcr.NEED_CROP";

	/**
	 * Dialog ids are passed to showDialog and resolved in onCreateDialog.
	 */
	private static final int					ERROR_LOADING_IMAGE			= 0;
	private static final int					LANGUAGE_IS_NOT_AVAILABLE	= 1;
	private static final int					DIALOG_BCR_QUALITY_INFO		= 2;
	private static final int					DIALOG_ENHANCE_IMAGE_QUALITY	= 3;

	/**
	 * Both singletons are fetched from the root scope when the activity object is built, before
	 * onCreate runs.
	 */
	public final Analytics2						statistics					= ScopeManager.openScope( "ROOT_SCOPE" ).getInstance( Analytics2.class );
	public final DebugSettings					settings					= ScopeManager.openScope( "ROOT_SCOPE" ).getInstance( DebugSettings.class );

	/**
	 * Starts as the intent's image; processEnhancedBitmap repoints it to the service's crop file
	 * for this side.
	 */
	public Uri									imageUri;
	public RecognitionScreenParams.StartedFrom	startedFrom;
	public boolean								autoCrop;
	/**
	 * Guards recognizeImage against starting a second service run, and is kept across recreation.
	 */
	public boolean								recognizing;

	public BroadcastReceiver					progressReceiver;
	public ProgressBar							loadingProgressBar;
	public SectorProgressBar					progressBar;
	public TextView								progressLabel;
	/**
	 * Last shown percentage, saved so initViews can redraw it after recreation.
	 */
	public int									progress;

	public ImageView							imagePreview;

	public View									portraitBar;
	public View									landscapeBar;
	/**
	 * Last portrait or landscape value; isPortrait falls back to it for any other configuration
	 * value.
	 */
	public int									orientation;
	/**
	 * May be filled lazily by the enhancement checks when no loaded bitmap is present.
	 */
	public Bitmap								bitmap;

	public AsyncTask<Void, Void, Pair<Uri, Bitmap>> enhanceTask;

	public AsyncTask<Void, Void, Bitmap>		imageLoadTask;
	public AsyncTask<Void, Void, Bitmap>		cropTask;

	/**
	 * Set by recognizeImage just before the unavailable-language dialog, which reads it to build
	 * its message.
	 */
	public RecognitionLanguage					recognitionLanguage;

	/**
	 * Comes from the intent and is replaced by the crop screen's edges when the user accepts a
	 * crop.
	 */
	public CropFsQuad							cropEdges;
	public boolean								needCrop;

	public boolean								backImage;

	/**
	 * Set when the recognition result carries a warning extra, and it forces the poor-quality
	 * screen.
	 */
	public boolean								badQuality;
	/**
	 * Held while the poor-quality screen is open; a non-null value makes
	 * dispatchRecognitionSucceeded skip asking a second time.
	 */
	public RecognitionResult.ContactResult		poorQualityResult;

	/**
	 * Builds the launch intent from screen params; for example, a FRONT side with a null crop
	 * gives auto-crop false and back-image false, so the manual crop screen opens first.
	 */
	public static Intent createIntent( Context context, RecognitionScreenParams createParams )
	{
		BusinessCardSide businessCardSide = createParams.getBusinessCardSide();
		CropFsQuad crop = createParams.getCropFsQuad();
		return new Intent( context, RecognitionActivity.class )
		        .putExtra( Intent.EXTRA_STREAM, createParams.getUri() )
		        .putExtra( EXTRA_STARTED_FROM, createParams.getStartedFrom() )
		        .putExtra( KEY_AUTO_CROP, crop != null )
		        .putExtra( KEY_CROP_FSQUAD, crop )
		        .putExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, businessCardSide == BusinessCardSide.BACK );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Each request code has its own branch; any other code goes to the base class.
		switch( requestCode ) {
			case REQ_RECOGNITION:
				// The service is stopped on every outcome of a recognition run, whether it
				// succeeded, failed or was cancelled.
				RecognitionService.stop( getApplicationContext() );
				if( resultCode == RESULT_OK )
					handleRecognitionResult( data );
				else if( data.hasExtra( EXTRA_EXCEPTION ) ) {
					dispatchRecognitionFailed( (Throwable) data.getSerializableExtra( EXTRA_EXCEPTION ) );
				} else {
					returnToSource();
				}
				break;
			case REQ_CROP:
				if( resultCode == RESULT_OK ) {
					// An accepted crop records the chosen edges, then either loads the image when
					// no live bitmap is held or recognizes the current Uri at once.
					needCrop = data.getBooleanExtra( KEY_NEED_CROP, false );
					cropEdges = data.getParcelableExtra( KEY_CROP_EDGES );
					if( bitmap == null || bitmap.isRecycled() )
						loadImage();
					else
						recognizeImage( imageUri );
				} else {
					// A cancelled crop releases loader resources and leaves through
					// returnToSource.
					BitmapLoader.cleanup2( this );
					returnToSource();
					finish();
				}
				break;
			case REQ_POOR_QUALITY:
				// The alert's choice is the result's action; Back leaves as a cancelled run does.
				final String action = resultCode == RESULT_OK ? data.getAction() : null;
				if( ( PoorQualityActivity.class.getName() + ".ACTION_CONTINUE" ).equals( action ) ) {
					// Because poorQualityResult is still set, this call goes past the poor-quality
					// check to the usual result handling.
					dispatchRecognitionSucceeded( poorQualityResult );
				} else if( ( PoorQualityActivity.class.getName() + ".ACTION_RECOGNIZE_AGAIN" ).equals( action ) ) {
					// Clearing the flag lets the guard in recognizeImage start a new run on the
					// image from the kept result.
					recognizing = false;
					recognizeImage( poorQualityResult.getImageUri() );
					// Cleared after the new run starts, so the next result may bring up the
					// poor-quality screen again.
					poorQualityResult = null;
				} else {
					returnToSource();
				}
				break;
			default:
				super.onActivityResult( requestCode, resultCode, data );
		}
	}

	/**
	 * A back-side run hands the service's intent unchanged to the caller and finishes, while a
	 * front-side run decodes the contact bytes and reads the warning flag before dispatching.
	 */
	public final void handleRecognitionResult( Intent data )
	{
		if( backImage ) {
			setResult( RESULT_OK, data );
			finish();
		} else {
			badQuality = data.getSerializableExtra( "com.mitavik.mobile.bcr.EXTRA_RECOGNITION_WARNING" ) != null;
			final byte[] resultBytes = data.getByteArrayExtra( EXTRA_CONTACT_RESULT );
			RecognitionResult.ContactResult result = ParcelUtils.toParcelable( resultBytes, RecognitionResult.ContactResult.CREATOR );
			dispatchRecognitionSucceeded( result );
		}
	}

	/**
	 * Only the run state is saved here; the Uri and flags are read again from the intent on
	 * recreation.
	 */
	@Override
	public void onSaveInstanceState( Bundle savedInstanceState )
	{
		Logger3.debug( TAG, "onSaveInstanceState()" );
		super.onSaveInstanceState( savedInstanceState );
		savedInstanceState.putBoolean( KEY_IS_RECOGNIZING, recognizing );
		savedInstanceState.putInt( KEY_RECOGNITION_PROGRESS, progress );
		savedInstanceState.putParcelable( KEY_POOR_QUALITY_RESULT, poorQualityResult );
	}

	/**
	 * Dialogs that need the result get the Bundle passed to showDialog; the error and language
	 * dialogs need none.
	 */
	@Override
	public Dialog onCreateDialog( int id, Bundle data )
	{
		Logger3.debug( TAG, String.format( Locale.ENGLISH, "onCreateDialog( %d )", id ) );
		switch( id ) {
			case LANGUAGE_IS_NOT_AVAILABLE:
				return createLanguageUnavailableDialog();
			case ERROR_LOADING_IMAGE:
				return createErrorDialog();
			case DIALOG_ENHANCE_IMAGE_QUALITY: {
				return createEnhanceDialog( data );
			}
			case DIALOG_BCR_QUALITY_INFO:
				return createQualityDialog( data );
			default:
				return super.onCreateDialog( id, data );
		}
	}

	/**
	 * Cannot be dismissed by touching outside it; declining or cancelling stores enhancement as
	 * off and opens the result unchanged, while accepting stores it as on and runs the color
	 * filter on the same bundle.
	 */
	public final Dialog createEnhanceDialog( final Bundle data )
	{
		return new AlertDialog.Builder( this )
		        .setTitle( R.string.dialog_enhance_image_quality_title )
		        .setMessage( R.string.dialog_enhance_image_quality_message )
		        .setCancelable( false )
		        .setNegativeButton( R.string.dialog_enhance_image_quality_button_negative, new DialogInterface.OnClickListener()
		        {
			        @Override
			        public void onClick( DialogInterface dialog, int which )
			        {
				        dialog.dismiss();
				        AccountStore.setEnhanceEnabled( RecognitionActivity.this, false );
				        openResultFromBundle( data );
			        }
		        } )
		        .setPositiveButton( R.string.dialog_enhance_image_quality_button_positive, new DialogInterface.OnClickListener()
		        {
			        @Override
			        public void onClick( DialogInterface dialog, int which )
			        {
				        dialog.dismiss();
				        AccountStore.setEnhanceEnabled( RecognitionActivity.this, true );
				        applyColorFilter( data );
			        }
		        } )
		        .setOnCancelListener( new DialogInterface.OnCancelListener()
		        {
			        @Override
			        public void onCancel( DialogInterface dialog )
			        {
				        AccountStore.setEnhanceEnabled( RecognitionActivity.this, false );
				        openResultFromBundle( data );
			        }
		        } )
		        .create();
	}

	/**
	 * The close button cancels the dialog, so both ways of closing it end in the cancel listener,
	 * which finishes the activity.
	 */
	public final Dialog createErrorDialog()
	{
		return new AlertDialog.Builder( this )
		        .setTitle( R.string.dialog_error )
		        .setMessage( R.string.error_loading_image )
		        .setNegativeButton( R.string.button_close, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick( DialogInterface dialog, int which )
			{
				dialog.cancel();
			}
		} )
		        .setOnCancelListener( new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel( DialogInterface arg0 )
			{
				finish();
			}
		} )
		        .create();
	}

	/**
	 * Fills the language's display name, looked up through LanguageResources, into the message;
	 * recognitionLanguage must be set first, as recognizeImage does after checking that this
	 * lookup is non-null.
	 */
	public final Dialog createLanguageUnavailableDialog()
	{
		String megs = getResources()
		        .getString( R.string.dialog_language_unavailabel_text );
		Logger3.info( TAG, recognitionLanguage.name() );
		megs = String.format( megs,
		        getResources().getString( LanguageResources.RESOURCE_IDS.get( recognitionLanguage ) ) );
		return new AlertDialog.Builder( this )
		        .setTitle( R.string.dialog_language_unavailabel_title )
		        .setMessage( megs )
		        .setNegativeButton( R.string.dialog_language_unavailabel_button, new DialogInterface.OnClickListener()
		        {
			        @Override
			        public void onClick( DialogInterface dialog, int which )
			        {
				        dialog.cancel();
			        }
		        } )
		        .setOnCancelListener( new DialogInterface.OnCancelListener()
		        {
			        @Override
			        public void onCancel( DialogInterface arg0 )
			        {
				        finish();
			        }
		        } )
		        .create();
	}

	/**
	 * The quality fraction is scaled and cut to a whole percent, for example 0.876 gives 87, and
	 * shown with the total and uncertain character counts.
	 */
	public final Dialog createQualityDialog( final Bundle data )
	{
		final int quality = (int) ( data.getFloat( "quality" ) * 100 );
		final long totalChars = data.getLong( "quality_total_chars" );
		final long uncertainChars = data.getLong( "quality_uncertain_chars" );

		return new AlertDialog.Builder( this )
		        .setMessage( getString( R.string.dialog_message_recognition_quality, quality, totalChars,
		                uncertainChars ) )
		        .setPositiveButton( R.string.dialog_button_ok, new DialogInterface.OnClickListener()
		        {
			        @Override
			        public void onClick( DialogInterface dialog, int which )
			        {
				        dialog.cancel();
			        }
		        } )
		        .setOnCancelListener( new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel( DialogInterface arg0 )
			{
				// Closing this dialog makes the same three-way choice as the non-debug branch of
				// dispatchRecognitionSucceeded: the enhancement dialog, a direct color filter, or
				// the editor.
				if( canOfferEnhancementPrimary() ) {
					showDialog( DIALOG_ENHANCE_IMAGE_QUALITY, data );
				} else if( canOfferEnhancementSecondary() ) {
					applyColorFilter( data );
				} else {
					openResultFromBundle( data );
				}
			}
		} )
		        .create();
	}

	/**
	 * Only the bar layout is switched here; the views and their state stay as they are.
	 */
	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		Logger3.debug( TAG, "onConfigurationChanged()" );
		orientation = newConfig.orientation;
		updateOrientationLayout( orientation );
		super.onConfigurationChanged( newConfig );
	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		Logger3.debug( TAG, "onCreate()" );
		super.onCreate( savedInstanceState );
		// readIntentExtras fails only when the intent carries no image Uri.
		if( !readIntentExtras( savedInstanceState ) ) {
			Logger3.warning( TAG, "Failed to initialize activity" );
			finish();
			return;
		}
		setContentView( R.layout.recognition_view );
		initViews();

		// Auto-crop skips the crop screen and marks the image as needing a crop, using the
		// intent's quad.
		if( autoCrop ) {
			needCrop = true;
			if( bitmap == null || bitmap.isRecycled() )
				loadImage();
			else
				recognizeImage( imageUri );
		} else {
			startActivityForResult( CropImageActivity.createIntent( this, imageUri ), REQ_CROP );
		}
	}

	/**
	 * Pending load and crop tasks are cancelled on every destroy, but the service run is stopped
	 * only when the activity is finishing, so recreation leaves recognition running.
	 */
	@Override
	public void onDestroy()
	{
		Logger3.debug( TAG, "onDestroy()" );
		super.onDestroy();

		BitmapLoader.cancelLoad( this );

		if( imageLoadTask != null )
			imageLoadTask.cancel( true );
		if( cropTask != null )
			cropTask.cancel( true );

		if( isFinishing() )
			stopRecognition();
	}

	/**
	 * A new receiver is made on each start and registered only while the activity is visible;
	 * onStop unregisters it.
	 */
	@Override
	public void onStart()
	{
		Logger3.debug( TAG, "onStart()" );
		super.onStart();
		progressReceiver = new ProgressReceiver( this );
		registerReceiver( progressReceiver, new IntentFilter( ACTION_RECOGNITION_PROGRESS ) );
	}

	@Override
	public void onStop()
	{
		Logger3.debug( TAG, "onStop()" );
		super.onStop();
		if( progressReceiver != null )
			unregisterReceiver( progressReceiver );
	}

	/**
	 * Must run after setContentView, because updateProgress and updateOrientationLayout use the
	 * views found here.
	 */
	public final void initViews()
	{
		loadingProgressBar = (ProgressBar) findViewById( R.id.progress_loading );
		progressBar = (SectorProgressBar) findViewById( R.id.progress );

		progressLabel = (TextView) findViewById( R.id.label_progress );
		// Shows 0% first, then the saved progress replaces it, for example 37 after a rotation.
		progressLabel.setText( String.format( "%d%%", 0 ) );
		updateProgress( progress );

		imagePreview = (ImageView) findViewById( R.id.image_preview );
		if( bitmap != null ) {
			final OrientedBitmapDrawable drawable = new OrientedBitmapDrawable( getResources(),
			        bitmap );
			imagePreview.setImageDrawable( drawable );
		} else {
			imagePreview.setImageBitmap( null );
		}

		// One listener serves the cancel buttons of both bars.
		final View.OnClickListener cancelListener = new StopButtonListener( this );

		portraitBar = findViewById( R.id.bar_portrait );
		portraitBar.findViewById( R.id.cancelButton ).setOnClickListener( cancelListener );

		landscapeBar = findViewById( R.id.bar_landscape );
		landscapeBar.findViewById( R.id.cancelButton ).setOnClickListener( cancelListener );

		// Resetting to 0, the undefined value, makes updateOrientationLayout use the
		// configuration; if that is also undefined, isPortrait returns false and the landscape bar
		// shows.
		orientation = 0;
		updateOrientationLayout( getResources().getConfiguration().orientation );
	}

	/**
	 * Reads the launch extras every time and restores run state only when a saved Bundle exists; a
	 * fresh start begins with recognizing false and progress 0.
	 */
	private boolean readIntentExtras( Bundle savedInstanceState )
	{
		final Intent intent = getIntent();
		imageUri = intent.getParcelableExtra( Intent.EXTRA_STREAM );
		startedFrom = intent.hasExtra( EXTRA_STARTED_FROM )
		        ? (RecognitionScreenParams.StartedFrom) intent.getSerializableExtra( EXTRA_STARTED_FROM )
		        : RecognitionScreenParams.StartedFrom.SHARED;
		cropEdges = intent.getParcelableExtra( KEY_CROP_FSQUAD );
		autoCrop = intent.getBooleanExtra( KEY_AUTO_CROP, false );
		backImage = intent.getBooleanExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, false );

		if( savedInstanceState == null ) {
			recognizing = false;
			progress = 0;
		} else {
			recognizing = savedInstanceState.getBoolean( KEY_IS_RECOGNIZING );
			progress = savedInstanceState.getInt( KEY_RECOGNITION_PROGRESS, 0 );
			poorQualityResult = savedInstanceState.getParcelable( KEY_POOR_QUALITY_RESULT );
		}

		boolean result = imageUri != null;
		return result;
	}

	/**
	 * Cancels any earlier load task before starting a new one for the current imageUri.
	 */
	public final void loadImage()
	{
		Uri uri = imageUri;

		if( imageLoadTask != null )
			imageLoadTask.cancel( true );

		imageLoadTask = new BitmapLoadTask2( this, uri );
		imageLoadTask.execute();
	}

	/**
	 * A null bitmap brings up the error dialog, which finishes the activity when closed; otherwise
	 * the preview shows the loaded image.
	 */
	public void dispatchImageLoaded( Bitmap loadedBitmap )
	{
		Logger3.debug( TAG, "dispatchImageLoaded()" );
		if( loadedBitmap == null ) {
			showDialog( ERROR_LOADING_IMAGE );
		} else {
			bitmap = loadedBitmap;
			final OrientedBitmapDrawable drawable = new OrientedBitmapDrawable( getResources(),
			        bitmap );
			imagePreview.setImageDrawable( drawable );
		}
	}

	/**
	 * Chooses the system camera or the in-app camera for a front side, according to the stored
	 * account setting.
	 */
	public final void openCamera()
	{
		if( AccountStore.useSystemCamera( this ) ) {
			OpenSystemCameraActivity.start( this );
		} else {
			Intent intent = CameraActivity.createIntent( this, new BusinessCardSideParams( BusinessCardSide.FRONT ) );
			startActivity( intent );
		}
	}

	/**
	 * Only front-side runs reopen their source, the gallery or the camera; shared images and
	 * back-side runs just finish.
	 */
	public void returnToSource()
	{
		if( !backImage && startedFrom == RecognitionScreenParams.StartedFrom.GALLERY ) {
			startActivity( BcrGalleryActivity.createIntent( this, new GalleryScreenParams( BusinessCardSide.FRONT,
			        GalleryScreenParams.StartedFrom.OTHER ) ) );
		} else if( !backImage && startedFrom == RecognitionScreenParams.StartedFrom.CAMERA ) {
			openCamera();
		}
		finish();
	}

	/**
	 * Same cancel-then-start pattern as loadImage, kept in its own task field.
	 */
	public final void startCropTask()
	{
		Logger3.debug( TAG, "cropImage" );
		final Uri uri = imageUri;
		if( cropTask != null ) {
			cropTask.cancel( true );
		}
		cropTask = new BitmapLoadTask( this, uri );
		cropTask.execute();
	}

	/**
	 * The loading spinner is hidden on every call, but the language check and the service start
	 * happen only when no run is active.
	 */
	public final void recognizeImage( Uri croppedImageUri )
	{
		loadingProgressBar.setVisibility( View.GONE );
		if( !recognizing ) {
			Set<RecognitionLanguage> recognitionLanguages = AccountStore.getRecognitionLanguages( this );
			Set<RecognitionLanguage> knownLanguages = Engine.getInstance().getLanguagesAvailableForBcr();

			// Each configured language missing from the engine is checked: storage that is not
			// mounted sends the user to the waiting screen, a language with a display-name
			// resource brings up the unavailable dialog and stops, and a language without one is
			// passed over.
			for( RecognitionLanguage lang : recognitionLanguages ) {
				if( knownLanguages.contains( lang ) )
					continue;

				if( !FileUtils.isExternalStorageMounted() ) {
					WaitingSdcardActivity.launch( this, (String) getTitle() );
					finish();
					continue;
				}

				if( LanguageResources.RESOURCE_IDS.get( lang ) != null ) {
					recognitionLanguage = lang;
					showDialog( LANGUAGE_IS_NOT_AVAILABLE );
					return;
				}
			}

			// The callback carries the cropped Uri, and createPendingResult sends the service's
			// answer to onActivityResult under REQ_RECOGNITION; FLAG_ONE_SHOT allows that
			// PendingIntent to be sent once.
			final Intent callbackIntent = new Intent()
			        .putExtra( Intent.EXTRA_STREAM, croppedImageUri );
			PendingIntent callback = createPendingResult( REQ_RECOGNITION, callbackIntent,
			        PendingIntent.FLAG_ONE_SHOT );

			RecognitionService.start( getApplicationContext(), croppedImageUri, callback, backImage );

			// Set only after the service start, so a later call, for example after a crop result,
			// does not start a second run.
			recognizing = true;
		}
	}

	/**
	 * The stop request goes both as a package-scoped broadcast and as a direct service stop.
	 */
	public final void stopRecognition()
	{
		sendBroadcast( new Intent( ACTION_STOP_RECOGNITION ).setPackage( getPackageName() ) );
		RecognitionService.stop( getApplicationContext() );
	}

	/**
	 * Loads the bitmap from imageUri when none is live, then offers the enhancement dialog only if
	 * enhancement is allowed, the bitmap loaded, the image is black and white, and the
	 * quality-dialog flag is set.
	 */
	public final boolean canOfferEnhancementPrimary()
	{
		if( bitmap == null || bitmap.isRecycled() ) {
			bitmap = BitmapLoader.getImage2( this, imageUri );
		}
		return AccountStore.isEnhanceAllowed( this ) &&
		        bitmap != null &&
		        BlackAndWhiteChecker.isBlackAndWhite( bitmap ) &&
		        AccountStore.isQualityDialogShown( this );
	}

	/**
	 * Same test as canOfferEnhancementPrimary except for the final flag; callers check primary
	 * first, so when both hold, the dialog wins over a silent filter.
	 */
	public final boolean canOfferEnhancementSecondary()
	{
		if( bitmap == null || bitmap.isRecycled() ) {
			bitmap = BitmapLoader.getImage2( this, imageUri );
		}
		return AccountStore.isEnhanceAllowed( this ) &&
		        bitmap != null &&
		        BlackAndWhiteChecker.isBlackAndWhite( bitmap ) &&
		        AccountStore.isEnhanceDialogShown( this );
	}

	/**
	 * Reads the keys written by buildResultBundle; that method puts no qr_code_data, so for its
	 * bundles getString gives null here.
	 */
	public final void openResultFromBundle( Bundle data )
	{
		Uri imageUri = data.getParcelable( "image_uri" );
		ArrayList<Bundle> businessCardBundles = data.getParcelableArrayList( "business_card_bundles" );
		int rotation = data.getInt( "rotation" );
		PhotoSource startedFrom = (PhotoSource) data.getSerializable( "started_from" );
		String qrCode = data.getString( "qr_code_data" );
		float quality = data.getFloat( "quality" );

		final EditContactActivity2.EditContactIntentBuilder contactIntent = new EditContactActivity2.EditContactIntentBuilder( this,
		        imageUri, businessCardBundles, false );
		contactIntent.setFrontImageRotation( rotation );
		contactIntent.setStartedFrom( startedFrom );
		contactIntent.setQuality( quality );
		contactIntent.setQrCodeData( qrCode );
		contactIntent.start( this );
		finish();
	}

	/**
	 * Runs LoadImageTask on the result bundle, cancelling any enhancement already running.
	 */
	public final void applyColorFilter( Bundle data )
	{
		Logger3.debug( TAG, "applyColorFilter" );

		if( enhanceTask != null ) {
			enhanceTask.cancel( true );
		}

		enhanceTask = new LoadImageTask( this, data );
		enhanceTask.execute();
	}

	/**
	 * Stores the value for saved state and shows it as a percentage, for example 42 shows as 42%.
	 */
	public final void updateProgress( int value )
	{
		progress = value;
		progressBar.setProgress( value );
		progressLabel.setText( String.format( "%d%%", value ) );
	}

	/**
	 * Reduces any configuration value to portrait or landscape, and shows exactly one of the two
	 * bars.
	 */
	public final void updateOrientationLayout( int newOrientation )
	{
		final boolean isPortrait = isPortrait( newOrientation );
		orientation = isPortrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;

		portraitBar.setVisibility( isPortrait ? View.VISIBLE : View.GONE );
		landscapeBar.setVisibility( isPortrait ? View.GONE : View.VISIBLE );
	}

	/**
	 * Values other than portrait or landscape fall back to the stored orientation, so with 0
	 * stored they count as landscape.
	 */
	public final boolean isPortrait( int orientation )
	{
		switch( orientation ) {
			case Configuration.ORIENTATION_PORTRAIT:
				return true;
			case Configuration.ORIENTATION_LANDSCAPE:
				return false;
		}
		return this.orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	/**
	 * Writes the enhanced bitmap as bytes compressed at quality 100 to this side's crop path,
	 * repoints imageUri to that file, and returns the bitmap loaded back from it.
	 */
	public final Bitmap processEnhancedBitmap( Bitmap enhancedBitmap )
	{
		Bitmap processedBitmap;

		byte[] bytes = ImageRotator.instance.compress( enhancedBitmap, 100 );

		ImageRotator.instance.saveToFile( bytes, RecognitionService.getCropPath( backImage ) );

		imageUri = RecognitionService.getCropUri( backImage );

		processedBitmap = BitmapLoader.getImage2( this, imageUri );

		return processedBitmap;
	}

	/**
	 * Counts a failed recognition; a front-side run still opens the contact editor with an empty
	 * card list, while a back-side run finishes without setting a result, so its caller gets
	 * RESULT_CANCELED.
	 */
	public void dispatchRecognitionFailed( Throwable e )
	{
		Logger3.error( TAG, "dispatchRecognitionFailed()", e );
		statistics.trackRecognition( false, AccountStore.getRecognitionLanguages( this ) );
		if( !backImage ) {
			ArrayList<Bundle> businessCards = new ArrayList<Bundle>( 0 );
			final EditContactActivity2.EditContactIntentBuilder contactIntent = new EditContactActivity2.EditContactIntentBuilder( this,
			        imageUri, businessCards, false );
			contactIntent.start( this );
		}
		finish();
	}

	public final void dispatchRecognitionSucceeded( RecognitionResult.ContactResult contactResult )
	{
		Logger3.debug( TAG, "dispatchRecognitionSucceeded(quality=" + contactResult.getQuality() + ")" );

		final ArrayList<Bundle> businessCards = contactResult.getBundles();

		// When no card field was found, or the engine warned of the image or its languages, the
		// poor-quality alert asks first: take the picture again, change the languages and recognize
		// again, or go on with this result.
		if( poorQualityResult == null && ( businessCards.isEmpty() || badQuality ) ) {
			// Keeping the result lets the poor-quality answer either go on with it or recognize
			// its image again.
			poorQualityResult = contactResult;
			startActivityForResult( PoorQualityActivity.createIntent( this, new PoorQualityParams(
			        contactResult.getImageUri(), RotationUtils.toDegrees( contactResult.getRotation() ), badQuality ) ),
			        REQ_POOR_QUALITY );
			return;
		}

		// A run counts as successful in statistics when at least one card bundle was found.
		statistics.trackRecognition( !businessCards.isEmpty(), AccountStore.getRecognitionLanguages( this ) );

		// The quality dialog appears only when debug mode and its own setting are both on, and it
		// defers the enhancement choice until it closes.
		if( settings.isDebugMode() && settings.isRecognitionQualityDialogEnabled() ) {
			Bundle data = buildResultBundle( contactResult );
			showDialog( DIALOG_BCR_QUALITY_INFO, data );
		} else {
			if( canOfferEnhancementPrimary() ) {
				Bundle data = buildResultBundle( contactResult );
				showDialog( DIALOG_ENHANCE_IMAGE_QUALITY, data );
			} else if( canOfferEnhancementSecondary() ) {
				Bundle data = buildResultBundle( contactResult );
				applyColorFilter( data );
			} else {
				// With no dialog or enhancement to offer, the editor gets the result with its raw
				// rotation, mapped source and quality, and the activity finishes.
				final EditContactActivity2.EditContactIntentBuilder contactIntent = new EditContactActivity2.EditContactIntentBuilder( this,
				        contactResult.getImageUri(), businessCards, false );
				contactIntent.setFrontImageRotation( contactResult.getRotation() );
				contactIntent.setStartedFrom( convertStartedFrom( startedFrom ) );
				contactIntent.setQuality( contactResult.getQuality() );
				contactIntent.start( this );

				finish();
			}
		}
	}

	/**
	 * Packs the result under the keys that createQualityDialog and openResultFromBundle read, so
	 * the dialogs can carry it through their callbacks.
	 */
	public final Bundle buildResultBundle( RecognitionResult.ContactResult contactResult )
	{
		Bundle data = new Bundle();
		data.putParcelable( "image_uri", contactResult.getImageUri() );
		data.putParcelableArrayList( "business_card_bundles", contactResult.getBundles() );
		data.putInt( "rotation", contactResult.getRotation() );
		data.putSerializable( "started_from", convertStartedFrom( startedFrom ) );
		data.putFloat( "quality", contactResult.getQuality() );
		data.putLong( "quality_total_chars", contactResult.getQualityTotalChars() );
		data.putLong( "quality_uncertain_chars", contactResult.getQualityUncertainChars() );
		return data;
	}

	/**
	 * Maps the screen enum to PhotoSource one-to-one; any value outside the three cases throws.
	 */
	public final PhotoSource convertStartedFrom( RecognitionScreenParams.StartedFrom from )
	{
		switch( from ) {
			case CAMERA:
				return PhotoSource.CAMERA;
			case GALLERY:
				return PhotoSource.GALLERY;
			case SHARED:
				return PhotoSource.SHARED;
			default:
				throw new IllegalArgumentException( "Unknown enum value = " + from );
		}
	}

	/**
	 * Starts a front-side run without auto-crop, so the manual crop screen opens first.
	 */
	public static void startRecognition( Context context, Uri uri, boolean fromGallery )
	{
		context.startActivity( new Intent( context, RecognitionActivity.class )
		        .putExtra( Intent.EXTRA_STREAM, uri )
		        .putExtra( EXTRA_STARTED_FROM, fromGallery ? RecognitionScreenParams.StartedFrom.GALLERY
		                : RecognitionScreenParams.StartedFrom.CAMERA )
		        .putExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, false ) );
	}

	/**
	 * Back-side run for a result, also through the manual crop screen; the caller receives the
	 * service's result intent.
	 */
	public static void startBackImageForResult( Activity activity, int requestCode, Uri result, boolean fromGallery )
	{
		activity.startActivityForResult(
		        new Intent( activity, RecognitionActivity.class )
		                .putExtra( Intent.EXTRA_STREAM, result )
		                .putExtra( EXTRA_STARTED_FROM, fromGallery ? RecognitionScreenParams.StartedFrom.GALLERY
		                        : RecognitionScreenParams.StartedFrom.CAMERA )
		                .putExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, true ),
		        requestCode );
	}

	/**
	 * Auto-crop front-side run with no quad, so cropEdges stays null unless the intent supplies
	 * one.
	 */
	public static void startAutoCrop( Context context, Uri uri,
	        RecognitionScreenParams.StartedFrom startedFrom )
	{
		context.startActivity(
		        new Intent( context, RecognitionActivity.class )
		        .putExtra( Intent.EXTRA_STREAM, uri )
		        .putExtra( EXTRA_STARTED_FROM, startedFrom )
		        .putExtra( KEY_AUTO_CROP, true )
		        .putExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, false ) );
	}

	/**
	 * Auto-crop back-side run for a result, always marked as started from the camera, with the
	 * supplied quad as the crop edges.
	 */
	public static void startAutoCropForResult( Activity activity, int requestCode, Uri result,
	        CropFsQuad googleVisionFsQuad )
	{
		activity.startActivityForResult(
		        new Intent( activity, RecognitionActivity.class )
		        .putExtra( Intent.EXTRA_STREAM, result )
		        .putExtra( EXTRA_STARTED_FROM, RecognitionScreenParams.StartedFrom.CAMERA )
		        .putExtra( KEY_AUTO_CROP, true )
		        .putExtra( KEY_CROP_FSQUAD, googleVisionFsQuad )
		        .putExtra( EXTRA_RECOGNITION_OF_BACK_IMAGE, true ),
		        requestCode );
	}
}
