package com.mitavik.mobile.rtr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * The IImagingCoreAPI interface manages the image processing core.
 *
 * Allows to load images, apply operations to them and export them.
 */

public interface IImagingCoreAPI extends AutoCloseable
{
	/**
	 * Redeclared without a throws clause, so try-with-resources on this API needs no catch for
	 * Exception.
	 */
	@Override
	void close();

	public interface ExtendedSettings
	{
		void setNamedProperty(String name, Object value);
	}

	/**
	 * @return Image processing core extended settings.
	 */
	ExtendedSettings getExtendedSettings();

	Image loadImage(ByteBuffer binaryData, int width, int height, int pixelStride);

	Image loadImage(Bitmap bitmap);

	//ImageOperation interface
	interface ImageOperation
	{
		/**
		 * Operations take their settings through the public fields of each operation class, set
		 * before apply is called.
		 */
		void apply(Image image);
	}

	//ImageOperations
	DetectDocumentBoundaryOperation createDetectDocumentBoundaryOperation();
	QualityAssessmentForOcrOperation createQualityAssessmentForOcrOperation();
	RotateOperation createRotateOperation();
	CropOperation createCropOperation();



	/**
	 * Narrowed close as on the API itself; each loaded image is a separate resource that must be
	 * closed.
	 */
	interface Image extends AutoCloseable
	{
		@Override
		void close();

		Bitmap toBitmap();
	}

	/**
	 * Detects the document boundary on an image.
	 */
	public abstract class DetectDocumentBoundaryOperation implements ImageOperation
	{
		public Rect AreaOfInterest;
		public float DocumentWidth;
		public float DocumentHeight;
		public Point[] DocumentBoundary;
	}

	/**
	 * Crops an image to the given document boundary.
	 */
	public abstract class CropOperation implements ImageOperation
	{
		public float DocumentWidth;
		public float DocumentHeight;
		public Point[] DocumentBoundary;
		public int Resolution;
	}

	/**
	 * Assesses how suitable the blocks of an image are for OCR.
	 */
	public abstract class QualityAssessmentForOcrOperation implements ImageOperation
	{
		public Point[] DocumentBoundary;
		public IImageCaptureService.QualityAssessmentForOcrBlock[] QualityAssessmentForOcrBlocks;
	}

	/**
	 * Rotates an image by the given angle.
	 */
	public abstract class RotateOperation implements ImageOperation
	{
		public int Angle;
	}


	//ExportOperations
	ExportToJpgOperation createExportToJpgOperation(OutputStream outputStream);
	ExportToWebPOperation createExportToWebPOperation(OutputStream outputStream);
	ExportToPngOperation createExportToPngOperation(OutputStream outputStream);
	ExportToPdfOperation createExportToPdfOperation(OutputStream outputStream);

	//ExportOperation classes
	public interface ExportOperation extends AutoCloseable
	{
		/**
		 * ExportOperation does not redeclare close, so the inherited AutoCloseable.close may throw
		 * Exception and callers must handle it. Pages are added one at a time and each add can
		 * fail with IOException.
		 */
		void addPage(Bitmap page) throws IOException;

		public enum CompressionType
		{
			/**
			 * Jpg is the only compression type, used by ExportToPdfOperation.CompressionType.
			 */
			Jpg;
		}

		public enum Compression
		{
			Low, Normal, High, ExtraHigh;
		}
	}

	public abstract class ExportToJpgOperation implements ExportOperation
	{
		public int Resolution;
		public Compression Compression;
	}

	public abstract class ExportToWebPOperation implements ExportOperation
	{
		public int Resolution;
		public Compression Compression;
	}

	/**
	 * PNG export has no settings of its own.
	 */
	public abstract class ExportToPngOperation implements ExportOperation
	{
	}

	public abstract class ExportToPdfOperation implements ExportOperation
	{
		public String PdfInfoAuthor;
		public String PdfInfoTitle;
		public String PdfInfoCreator;
		public String PdfInfoCompany;
		public String PdfInfoSubject;
		public String PdfInfoProducer;
		public String PdfInfoKeywords;
		public int PageWidth;
		public int PageHeight;
		public CompressionType CompressionType;
		public Compression Compression;
	}
}
