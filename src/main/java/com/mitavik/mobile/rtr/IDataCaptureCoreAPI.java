package com.mitavik.mobile.rtr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * Single-image data extraction, configured through the settings views returned below.
 */
public interface IDataCaptureCoreAPI
{
	// Attribute set for 'CharInfo'.

	// Indicates that a character was not certainly recognized.
	public static final int CHAR_ATTRIBUTE_UNCERTAIN = 0x10000;

	// Warning codes.

	public enum Warning
	{
		// Recognition may be slow.
		RecognitionIsSlow,
		// Image may have low quality.
		ProbablyLowQualityImage,
		// Text language may differ from those set up in the engine.
		ProbablyWrongLanguage,
		// Language in the image is obviously different from one set up in the engine.
		WrongLanguage,
		// Text is too small.
		TextTooSmall
	}

	// Callback for IDataCaptureCoreAPI.
	public interface Callback
	{
		// A callback called when recognition progress percent is increased.
		// Percent is increased from 0 to 100 during recognition.
		//		percent	- percent of progress
		//		warning	- warning occured during recognition if any
		public boolean onProgress(
							int percent,
							Warning warning );

		// This method is called when the orientation of text on the image is detected.
		//		angle	- counter-clockwise rotation angle in degrees to be applied to the image
		//				before passing it to the recognizer
		public void onTextOrientationDetected( int angle );

		// This method is used to deliver an error occured during recognition.
		//		exception	- Exception that describes error.
		public void onError(
						Exception exception );
	}

	/**
	 * Per-character geometry plus attribute bits such as CHAR_ATTRIBUTE_UNCERTAIN.
	 */
	public final static class CharInfo
	{
		public final Rect Rect;
		public final Point[] Quadrangle;
		public final int Attributes;

		public CharInfo(
					Rect rect,
					Point[] quadrangle,
					int attributes )
		{
			Rect = rect;
			Quadrangle = quadrangle;
			Attributes = attributes;
		}
	}

	/**
	 * Fields may nest; components are themselves fields with their own text and geometry.
	 */
	public final static class DataField
	{
		// Unique identifier of the type of the extracted field (like 'name', 'phone', etc.)
		public final String Id;
		// Localized name of the type of the extracted field (like 'Name', 'Phone', etc.)
		public final String Name;
		// The recognized text of the field.
		public final String Text;
		// The bounding quadrangle of the field, if available;
		public final Point[] Quadrangle;
		// Unicode characters which the field consists of (only recognized ones), if available;
		public final CharInfo[] CharInfo;
		// List of components, if available.
		public final DataField[] Components;

		public DataField(
					String id,
					String name,
					String text,
					Point[] quadrangle,
					CharInfo[] charInfo,
					DataField[] components )
		{
			Id = id;
			Name = name;
			Text = text;
			Quadrangle = quadrangle;
			CharInfo = charInfo;
			Components = components;
		}
	}

	/*
	 IDataCaptureCoreAPI main functionality.
	*/

	// This method closes current service.
	public void close();

	// This method extracts data from image.
	//		image		- image
	//		callback	- callback
	// Returns the extracted fields, or null if nothing was extracted.
	public DataField[] extractDataFromImage(
							Bitmap image,
							Callback callback );

	/*
	Properties
	*/

	// IDataCaptureCoreAPI.ProcessingSettings
	public interface ProcessingSettings
	{
		public int getProcessingThreadsCount();
		// Set number of threads used for image processing and recognition.
		//		numberOfThreads should be within 0..64 range
		// By default the processing threads count is determined according to machine
		// processors count.
		public void setProcessingThreadsCount( int numberOfThreads );
	}

	// IDataCaptureCoreAPI.DataCaptureSettings
	public interface DataCaptureSettings
	{
		// Set profile for data capture recognition.
		//		profile	- ID of the profile. Must take one of the predefine values for profiles.
		public void setProfile( String profile );
		// Set language for document recognition.
		public void setRecognitionLanguage( Language... language );
	}

	// IDataCaptureCoreAPI.ExtendedSettings
	public interface ExtendedSettings
	{
		// This method sets the additional (extended) property existing only in the specific implementation.
		//		name (string)		- name of the property
		//		value (object)		- property value
		// Supported property names:
		//		'CustomRecognitionLanguages'	- description of custom recognition languages.
		//			string	- change recognition language to custom and set custom languages description.
		//			null	- disable custom languages (revert to engine language mode)
		public void setNamedProperty( String name, Object value );
	}

	// Returns the processing settings.
	public ProcessingSettings getProcessingSettings();
	// Returns the data capture settings.
	public DataCaptureSettings getDataCaptureSettings();
	// Returns the extended settings.
	public ExtendedSettings getExtendedSettings();
}
