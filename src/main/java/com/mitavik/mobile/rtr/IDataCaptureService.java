package com.mitavik.mobile.rtr;

import android.graphics.Point;

/**
 * Continuous data capture service that reports fields per processed frame.
 */
public interface IDataCaptureService extends IRecognitionService
{
	/**
	 * Identifies which scheme matched a frame.
	 */
	public final static class DataScheme
	{
		// Unique identifier of the recognized scheme.
        public final String Id;
		// Human-readable name of the recognized scheme.
        public final String Name;

		public DataScheme( String id, String name )
		{
			Id = id;
			Name = name;
		}
	}

	/**
	 * Unlike the core API field, this carries no per-character info.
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
		// List of components, if available.
        public final DataField[] Components;

		public DataField(
					String id,
					String name,
					String text,
					Point[] quadrangle,
					DataField[] components )
		{
			Id = id;
			Name = name;
			Text = text;
			Quadrangle = quadrangle;
			Components = components;
		}
	}

	// Callback of IDataCaptureService.
    public interface Callback extends IRecognitionService.Callback
    {
		// A callback called after an image frame has been processed.
		//		scheme		- recognized scheme
		//		fields		- list of detected fields, including those not recognized (null if there are no fields)
		//		stabilityStatus	- stabilization status of the recognition result
		//		warning		- warning occured during recognition if any
        public void onFrameProcessed(
                            DataScheme scheme,
                            DataField[] fields,
                            ResultStabilityStatus stabilityStatus,
                            Warning warning );
	}

	// IDataCaptureService.ExtendedSettings
    public interface ExtendedSettings extends IRecognitionService.ExtendedSettings
    {
    }

	// Returns IExtendedSettings.
    public ExtendedSettings getExtendedSettings();

	// This method is used for creating and registering profiles configuration.
	public IDataCaptureProfileBuilder configureDataCaptureProfile();
}
