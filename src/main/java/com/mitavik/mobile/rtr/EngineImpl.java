/*
 * Loads the native libraries and creates the OCR engine instance with an asset-based data source
 * and a license file read from assets. Each service and core API it creates receives this object
 * and reaches the native engine through instance(). Data capture first tries an optional idcapture
 * module found by reflection and otherwise falls back to DataCaptureService. setExternalAssetsPath
 * replaces the engine's data sources, and unload destroys the engine instance.
 */
package com.mitavik.mobile.rtr;

import android.content.Context;

import com.mitavik.mobile.ocr4.AssetDataSource;
import com.mitavik.mobile.ocr4.BadLicenseException;
import com.mitavik.mobile.ocr4.DataSource;
import com.mitavik.mobile.ocr4.DirectoryDataSource;
import com.mitavik.mobile.ocr4.FileLicense;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EngineImpl extends Engine implements Engine.EngineSettings
{
	/**
	 * Set to null by unload, after which instance() returns null.
	 */
	public com.mitavik.mobile.ocr4.Engine engine;
	public Context context;
	public DataSource assetDataSource;
	/**
	 * Null means only packaged assets are used as data sources.
	 */
	public String resourcesPath = null;
	public static final String ARGUMENT_CALLBACK_IS_NULL_MESSAGE = "Argument 'callback' is null";

	public EngineImpl( Context context, com.mitavik.mobile.ocr4.Engine engine, DataSource assetDataSource )
	{
		this.context = context;
		this.engine = engine;
		this.assetDataSource = assetDataSource;
	}
	
	public static Engine create( Context context, String fileName )
							throws java.io.IOException, LicenseException
	{
		// The null name is rejected before any native library is loaded.
		if( fileName == null ) {
			throw new IllegalArgumentException("Argument 'licenseFileName' is null");
		}
		
		com.mitavik.mobile.ocr4.Engine engine;

		try {
			// This library is optional; its absence is ignored.
			System.loadLibrary("ExtendedDC");
		} catch(UnsatisfiedLinkError ex) { }

		// Initialize engine.
		com.mitavik.mobile.ocr4.Engine.loadNativeLibrary();
        // This library is loaded after the OCR engine's own native library.
        System.loadLibrary("mitavik-mi-sdk");
		DataSource assetDataSource = new AssetDataSource( context.getAssets() );
		java.util.List<DataSource> ds = new java.util.ArrayList<>();
		ds.add( assetDataSource );
		// The license file is read from the app assets by the given name.
		FileLicense license = new FileLicense( 
										assetDataSource,
										fileName );
		try {
			Protection.SetFilesDir( context );
            engine = com.mitavik.mobile.ocr4.Engine.createInstance( context, ds, license );
		}
		catch( BadLicenseException e ) {
			throw new LicenseException( e.getMessage() );
		}

		return new EngineImpl( context, engine, assetDataSource );
	}

	@Override
	public void finalize() throws Throwable
	{
	}

	@Override
	public EngineSettings getExtendedSettings()
	{
		return this;
	}
	
	@Override
	public IDataCaptureCoreAPI createDataCaptureCoreAPI() {
		return new DataCaptureCoreAPI( this );
	}

	@Override
	public IDataCaptureService createDataCaptureService(
								String scheme,
								IDataCaptureService.Callback callback )
	{
		// Make basic checks.
		if( callback == null ) {
			throw new IllegalArgumentException( ARGUMENT_CALLBACK_IS_NULL_MESSAGE );
		}

		Class<?> c = null;
		try {
			// The idcapture module is optional; when the class is absent, c stays null and the
			// plain service is used.
			c = Class.forName( "com.mitavik.mobile.rtr.idcapture.IdCaptureService" );
		} catch( ClassNotFoundException e ) { }

		// If idcapture module was loaded then ask it to create IdCapture service.
		if( c != null ) {
			try {
				Method method = c.getMethod("isIdCaptureScheme", String.class, com.mitavik.mobile.ocr4.Engine.class);
				boolean result = false;
				// A null scheme is never passed to isIdCaptureScheme and always falls through to
				// DataCaptureService.
				if( scheme != null ) {
					result = (boolean)method.invoke( null, scheme, engine );
				}
				if( result )
				{
					// The module's constructor must take exactly Context, engine, scheme and
					// callback, in this order.
					IDataCaptureService idcSvc = (IDataCaptureService)c.getConstructor(
						Context.class,
						com.mitavik.mobile.ocr4.Engine.class,
						String.class,
						IDataCaptureService.Callback.class )
					.newInstance(
						context,
						engine,
						scheme,
						callback
					);
					return idcSvc;
				}
			} catch( NoSuchMethodException e ) {
				throw new IllegalStateException();
			} catch( InvocationTargetException e ) {
				RuntimeException exception;
				// Runtime exceptions thrown inside the module reach the caller unchanged; every
				// other reflection failure becomes an IllegalStateException with no message.
				if( e.getTargetException() instanceof RuntimeException )
                {
					exception = (RuntimeException)e.getTargetException();
					throw exception;
				}
				throw new IllegalStateException();
			} catch( IllegalAccessException e ) {
				throw new IllegalStateException();
			} catch( InstantiationException e ) {
				throw new IllegalStateException();
			}
		}

		// Without idcapture module only dc core engine can be created
		DataCaptureService dcSvc = null;
		try
		{
			dcSvc = new DataCaptureService( context, this, scheme, callback );
		} catch( DataCaptureService.BadSchemeException be )
        {
			// A scheme that DataCaptureService rejects becomes an IllegalArgumentException with
			// the same message.
			throw new IllegalArgumentException( be.getMessage() );
		}
		return dcSvc;
	}

	@Override
	public ITextCaptureService createTextCaptureService(
									ITextCaptureService.Callback callback )
	{
		// Make basic checks.
		if( callback == null ) {
			throw new IllegalArgumentException( ARGUMENT_CALLBACK_IS_NULL_MESSAGE );
		}

		// If all is OK then create text capture service.
		TextCaptureService tcService = new TextCaptureService( context, this, callback );

		return tcService;
	}

	public IRecognitionCoreAPI createRecognitionCoreAPI() {
		return new RecognitionCoreAPI( this );
	}

	// This method creates IImagingCoreAPI.
	@Override
	public IImagingCoreAPI createImagingCoreAPI() {
		return new ImagingCoreAPI( this );
	}

	// This method creates IImageCaptureService.
	public IImageCaptureService createImageCaptureService( IImageCaptureService.Callback callback )
	{
		ImageCaptureService r = new ImageCaptureService( context, this, callback );
		return r;
	}
	
	// This method unloads the engine.
	@Override
	public void unload() {
		// A second call does nothing because engine is already null; the context reference is
		// dropped too.
		if( engine != null ) {
			com.mitavik.mobile.ocr4.Engine.destroyInstance();
			engine = null;
			context = null;
		}
	}

	// Path to a directory with OCR resources.
	@Override
	public String getExternalAssetsPath() {
		return resourcesPath;
	}
	
	@Override
	public void setExternalAssetsPath( String path ) {
		// The list is rebuilt each time with assets first; a null path leaves only assets.
		java.util.List<DataSource> ds = new java.util.ArrayList<>();
		ds.add( assetDataSource );
		if( path != null ) {
			ds.add( new DirectoryDataSource( path ) );
		}
		engine.setDataSources( ds );
		// The path is recorded only after setDataSources returns, so the getter reflects the
		// sources actually applied.
		resourcesPath = path;
	}

	/**
	 * DataCaptureCoreAPI obtains its recognition manager through this accessor.
	 */
	public com.mitavik.mobile.ocr4.Engine instance()
	{
		return engine;
	}
}
