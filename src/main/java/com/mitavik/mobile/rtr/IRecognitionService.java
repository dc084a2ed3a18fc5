package com.mitavik.mobile.rtr;

import android.graphics.Rect;
import android.media.Image;

/** Base interface for recognition services.
 * Recognition service processes incoming frames.
 * Frames can be submitted using submitFrame() and submitRequestedFrame() methods.
 * Recognition service collects and processes incoming frames until ordered to be stopped.
 */

public interface IRecognitionService
{

	/**
	 * Ends frame collection and processing started by start.
	 */
	public void stop();
	ExtendedSettings getExtendedSettings();

	/**
	 * Service-specific interfaces extend this one, and their getExtendedSettings narrows the
	 * return type.
	 */
	public interface ExtendedSettings
	{
		void setNamedProperty(String name, Object value);

		int getProcessingThreadsCount();

		void setProcessingThreadsCount(int processingThreadsCount);
	}

	/**
	 * Base callback; each service's own Callback extends it with an onFrameProcessed method.
	 */
	public interface Callback
	{
		void onRequestLatestFrame(byte[] buffer);

		void onError(Exception e);
	}

	/**
	 * Only TextTooSmall here; IRecognitionCoreAPI.Warning is a separate, larger enum.
	 */
	enum Warning
	{
		TextTooSmall;
	}

	/**
	 * Sets the area of interest within the frame.
	 */
	void setAreaOfInterest(Rect areaOfInterest);


	void setDebugLog(DebugLog log);

	/**
	 * Receives debug data from the recognition service.
	 */
	public interface DebugLog
	{

		/**
		 * Invoked when a series of frames ends.
		 */
		void onEndSeries();

		/**
		 * Invoked when a series of frames begins.
		 */
		void onBeginSeries();

		String onSaveImageBufferNV21(int width, int height, int orientation, Rect areaOfInterest, byte[] buffer, int cameraId);

		/**
		 * Receives debug info to be attached.
		 */
		void onAttachDebugInfo(String fileWithExtension, String info);
	}

	public enum ResultStabilityStatus
	{
		NotReady,
		Tentative,
		Verified,
		Available,
		TentativelyStable,
		Stable
	}

	/** Sets initial parameters for recognition service instance and starts it.
	 * @param imageWidth Captured frame width
	 * @param imageHeight Captured frame height
	 * @param orientation Frame orientation. Zero orientation is no rotation.
	 * @param areaOfInterest Area of interest within the frame
	 */
	public void start(int imageWidth, int imageHeight, int orientation, Rect areaOfInterest);

	/**
	 * Frames arrive either as an android.media.Image or as a raw byte buffer through
	 * submitRequestedFrame.
	 */
	void submitFrame(Image image);
	public void submitRequestedFrame(byte[] buffer);


}
