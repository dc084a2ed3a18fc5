/*
 * Declares the contract for a frame-capture service that reports on every submitted frame and,
 * when one is ready, delivers a best image. Each callback carries a Status for the current frame.
 * It also carries a Result, which holds the image buffer, the document boundary and the OCR
 * quality blocks. setDocumentSize must use two zeros or two positive values.
 */
package com.mitavik.mobile.rtr;

import android.graphics.Point;
import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface IImageCaptureService extends IRecognitionService
{
	public interface ExtendedSettings extends IRecognitionService.ExtendedSettings
	{
	}

	public interface Callback extends IRecognitionService.Callback
	{
		/**
		 * ImageCaptureService passes a null result unless its native side reports a ready best
		 * image for this frame.
		 */
		void onFrameProcessed(Status status, Result result);
	}

	public final class Status
	{
		public Status(Point deltaXY, int imageQuality, Point[] documentBoundary, QualityAssessmentForOcrBlock[] qualityAssessmentForOcrBlocks)
		{
			MotionVector = deltaXY;
			FrameRelativeQuality = imageQuality;
			DocumentBoundary = documentBoundary;
			QualityAssessmentForOcrBlocks = qualityAssessmentForOcrBlocks;
		}

		public final Point MotionVector;
		public final int FrameRelativeQuality;
		public final Point[] DocumentBoundary;
		public final QualityAssessmentForOcrBlock[] QualityAssessmentForOcrBlocks;
	}

	/**
	 * ImageCaptureService.toExternal maps native block types 0 and 1 to Text and every other type
	 * to Unknown.
	 */
	enum QualityAssessmentForOcrBlockType
	{
		Text,
		Unknown;
		public int Tag;
	}

	public final class QualityAssessmentForOcrBlock
	{
		public QualityAssessmentForOcrBlock(QualityAssessmentForOcrBlockType type, int quality, Rect rect)
		{
			Type = type;
			Quality = quality;
			Rect = rect;
		}

		public final QualityAssessmentForOcrBlockType Type;
		/**
		 * For Text blocks this holds the native quality value; ImageCaptureService.toExternal
		 * fills it differently for Unknown blocks.
		 */
		public final int Quality;
		public final Rect Rect;
	}

	public final class Result
	{
		/**
		 * ImageWidth and ImageHeight describe ImageBuffer. DocumentWidth and DocumentHeight repeat
		 * the service's document size, which is 0 when no size has been set.
		 */
		public Result(ByteBuffer imageBuffer, int imageWidth, int imageHeight, Point[] documentBoundary, float documentWidth, float documentHeight, QualityAssessmentForOcrBlock[] qualityAssessmentForOcrBlocks)
		{
			ImageBuffer = imageBuffer;
			ImageWidth = imageWidth;
			ImageHeight = imageHeight;
			DocumentBoundary = documentBoundary;
			DocumentWidth = documentWidth;
			DocumentHeight = documentHeight;
			this.qualityAssessmentForOcrBlocks = qualityAssessmentForOcrBlocks;
		}

		public final ByteBuffer ImageBuffer;
		public final int ImageWidth;
		public final int ImageHeight;
		public final Point[] DocumentBoundary;
		public final float DocumentWidth;
		public final float DocumentHeight;
		public final QualityAssessmentForOcrBlock[] qualityAssessmentForOcrBlocks;
	}

	/**
	 * @return Image capture service extended settings.
	 */
	ExtendedSettings getExtendedSettings();

	/**
	 * Set size of capturing document. Both values must be zero or both positive.
	 * @param width Width of capturing document.
	 * @param height Height of capturing document.
	 */
	void setDocumentSize(float width, float height);
}
