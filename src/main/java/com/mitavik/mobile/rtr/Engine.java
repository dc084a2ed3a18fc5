package com.mitavik.mobile.rtr;

import android.content.Context;

import java.io.IOException;

public abstract class Engine
{
	/**
	 * Raised when the license file is rejected by the engine.
	 */
	public static final class LicenseException extends Exception
	{
		public LicenseException( String message )
		{
			super( message );
		}

		public LicenseException( Throwable cause )
		{
			super( cause );
		}

		public LicenseException()
		{
			super();
		}
	}

	/**
	 * Loads the native engine and checks the license file named by fileName from the app assets.
	 */
	public static Engine load( Context context, String fileName ) throws IOException, LicenseException
	{
		return EngineImpl.create( context, fileName );
	}

	/**
	 * The settings control where OCR resources are read from.
	 */
	public abstract EngineSettings getExtendedSettings();

	// IRecognitionService creation.

	public abstract IDataCaptureCoreAPI createDataCaptureCoreAPI();

	// This method creates new IDataCaptureService object with specified scheme and callback.
	//		scheme 		- scheme identifier
	//		callback	- callback
	public abstract IDataCaptureService createDataCaptureService(
			String scheme,
			IDataCaptureService.Callback callback );

	public abstract IRecognitionCoreAPI createRecognitionCoreAPI();
	
	// This method creates new ITextCaptureService object with specified callback.
	//		callback - callback
	public abstract ITextCaptureService createTextCaptureService(
			ITextCaptureService.Callback callback );

	public abstract IImagingCoreAPI createImagingCoreAPI();

	/**
	 * Releases the shared native engine; services created before this should not be used
	 * afterwards.
	 */
	public abstract void unload();

	/**
	 * This method creates new IImageCaptureService object with specified callback
	 *		callback - callback
	 *  Specific to Android system
	 */
	public abstract IImageCaptureService createImageCaptureService(
			IImageCaptureService.Callback callback );

	//Engine properties

	public interface EngineSettings
	{
		// Path to a directory with OCR resources.
		public String getExternalAssetsPath();
		/**
		 * Passing null drops any external directory and keeps only the bundled assets.
		 */
		public void setExternalAssetsPath( String path );
	}
}
