/*
 * Wraps a native imaging library behind the IImagingCoreAPI interface. Images are loaded into
 * native handles held by ImageImpl, and each operation made by the factory methods reads its
 * public settings fields in apply and passes them, with the handle, to a native call. Boundary
 * detection writes DocumentBoundary, which crop and OCR quality assessment then read as four
 * corners. JPEG, PNG and WebP export write one compressed bitmap straight to the caller's stream.
 * PDF export buffers each page as JPEG and hands it to a native writer that the first page creates
 * and close ends.
 */
package com.mitavik.mobile.rtr;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Implementation of ImagingCoreAPI class.
 */

public class ImagingCoreAPI implements IImagingCoreAPI, IImagingCoreAPI.ExtendedSettings {
	public EngineImpl engine;

	/**
	 * Holds the native handle that each operation's apply passes to native code, plus the pixel
	 * size recorded at load time.
	 */
	class ImageImpl implements Image {
		public long handle;
		public int width;
		public int height;

		public ImageImpl( long h, int w, int ht ) {
			handle = h;
			width = w;
			height = ht;
		}

		/**
		 * Releases the native image at most once, because zeroing the handle makes any later close
		 * do nothing.
		 */
		public void close() {
			if( handle != 0 ) {
				nativeRelease( handle );
				handle = 0;
			}
		}

		public Bitmap toBitmap() {
			return nativeGetResultAsBitmap( handle );
		}
	}

	public native long nativeLoadBuffer( ByteBuffer data, int offset, int width, int height, int bytesPerLine );
	public native long nativeLoadBitmap( Bitmap bitmap );
	public native void nativeRelease( long imageHandle );
	/**
	 * Corners are taken as top-left, top-right, bottom-right, bottom-left; the int result is what
	 * CropOperationImpl stores in Resolution.
	 */
	public native int nativeCropImage( long imageHandle, int tlx, int tly, int trx, int try_, int brx, int bry, int blx, int bly, int docWidth, int docHeight );
	public native void nativeRotateImage( long imageHandle, int angle );
	public native boolean nativeDetectDocumentBoundary( long imageHandle, int l, int t, int r, int b, int ocrStages, int[] coords );
	/**
	 * Unlike the crop call, corners here run top-left, top-right, bottom-left, bottom-right, so
	 * callers must swap the last two boundary points.
	 */
	public native ImageCaptureService.Status nativeIsSuitableForOcr( long imageHandle, int tl_x, int tl_y, int tr_x, int tr_y, int bl_x, int bl_y, int br_x, int br_y );
	public native Bitmap nativeGetResultAsBitmap( long handle );
	public native long nativeCreateImagePdfWriter( OutputStream os );
	public native void nativeSetPdfInfo( long writer, String title, String author, String company, String creator, String producer, String subject, String keywords );
	public native void nativeImagePdfWriterAddPage( long handle, int pageW, int pageH, int bmW, int bmH, ByteBuffer jpeg, int offset, int len );
	public native void nativeCloseImagePdfWriter( long handle );


	public ImagingCoreAPI( EngineImpl engine ) {
		this.engine = engine;
	}

	public void setNamedProperty( String name, Object value ) {
		switch( name ) {
		}
		throw new IllegalArgumentException( "Unknown property name" );
	}

	public CropOperation createCropOperation() {
		return new CropOperationImpl();
	}

	public RotateOperation createRotateOperation() {
		return new RotateOperationImpl();
	}

	public DetectDocumentBoundaryOperation createDetectDocumentBoundaryOperation() {
		return new DetectDocumentBoundaryOperationImpl();
	}

	public ExportToJpgOperation createExportToJpgOperation( OutputStream os ) {
		return new ExportToJpgOperationImpl( os );
	}

	public ExportToPngOperation createExportToPngOperation( OutputStream os ) {
		return new ExportToPngOperationImpl( os );
	}

	public ExportToPdfOperation createExportToPdfOperation( OutputStream os ) {
		return new ExportToPdfOperationImpl( os );
	}

	public ExportToWebPOperation createExportToWebPOperation( OutputStream os ) {
		return new ExportToWebPOperationImpl( os );
	}

	public QualityAssessmentForOcrOperation createQualityAssessmentForOcrOperation() {
		return new QualityAssessmentForOcrOperationImpl();
	}

	/**
	 * Only 32-bit ARGB bitmaps are accepted, and any other config is rejected before native code
	 * sees the pixels.
	 */
	public Image loadImage( Bitmap bitmap ) {
		if( bitmap.getConfig() != Bitmap.Config.ARGB_8888 )
			throw new IllegalArgumentException( "Only ARGB_8888 bitmaps are currently supported" );
		return new ImageImpl( nativeLoadBitmap( bitmap ), bitmap.getWidth(), bitmap.getHeight() );
	}

	/**
	 * bytesPerLine lets rows be padded beyond the width, and arrayOffset tells native code where
	 * the buffer's content starts inside its backing array.
	 */
	public Image loadImage( ByteBuffer data, int width, int height, int bytesPerLine ) {
		return new ImageImpl( nativeLoadBuffer( data, data.arrayOffset(), width, height, bytesPerLine ), width, height );
	}

	public ExtendedSettings getExtendedSettings() {
		return this;
	}

	/**
	 * Stronger compression means lower quality: Low gives 90 and ExtraHigh gives 40. JPEG export
	 * and PDF pages both use this table.
	 */
	public static int getJpgQuality( ExportOperation.Compression compression ) {
		switch( compression ) {
			case Low:
				return 90;
			case Normal:
				return 75;
			case High:
				return 60;
			case ExtraHigh:
				return 40;
		}
		throw new IllegalArgumentException();
	}

	public void close() {
	}

	class CropOperationImpl extends CropOperation {
		public CropOperationImpl() {
		}

		public void apply( Image image ) {
			// The array must hold at least four corners, in the native crop order of top-left,
			// top-right, bottom-right, bottom-left.
			Point[] db = DocumentBoundary;

			if( db == null )
				throw new IllegalArgumentException();
			// Zero is accepted and passed on as is, and fractional sizes are rounded, so 210.5
			// becomes 211.
			if( DocumentWidth < 0 || DocumentHeight < 0 )
				throw new IllegalArgumentException( "Document size must be zero or positive numbers." );

			ImageImpl img = (ImageImpl)image;
			// The native crop works in place on the handle, so the same Image object holds the
			// cropped result afterwards.
			Resolution = nativeCropImage( img.handle,
				db[0].x, db[0].y, db[1].x, db[1].y, db[2].x, db[2].y, db[3].x, db[3].y, Math.round( DocumentWidth ), Math.round( DocumentHeight ) );
		}
	}

	class RotateOperationImpl extends RotateOperation {
		public RotateOperationImpl() {
		}

		public void apply( Image image ) {
			ImageImpl img = (ImageImpl)image;
			nativeRotateImage( img.handle, Angle );
		}
	}

	class DetectDocumentBoundaryOperationImpl extends DetectDocumentBoundaryOperation {
		public DetectDocumentBoundaryOperationImpl() {
		}

		public void apply( Image image ) {
			ImageImpl img = (ImageImpl)image;

			// Native code fills four x,y pairs, and point i is read from coords[2i] and
			// coords[2i+1], so point 1 is (coords[2], coords[3]).
			int[] coords = new int[8];

			Rect r = AreaOfInterest;
			// With no area of interest set, the search covers the whole image at its load-time
			// size.
			if( r == null )
				r = new Rect( 0, 0, img.width, img.height );

			// A false result sets DocumentBoundary to null, so a boundary from an earlier apply is
			// never left behind.
			if( nativeDetectDocumentBoundary( img.handle, r.left, r.top, r.right, r.bottom, 2, coords ) ) {
				Point[] points = new Point[ 4 ];
				for( int i = 0; i < 4; i++ )
					points[ i ] = new Point( coords[ i * 2 ], coords[ i * 2 + 1 ] );
				DocumentBoundary = points;
			}
			else
				DocumentBoundary = null;
		}
	}

	class QualityAssessmentForOcrOperationImpl extends QualityAssessmentForOcrOperation {
		public QualityAssessmentForOcrOperationImpl() {
		}

		public void apply( Image image ) {
			ImageImpl img = (ImageImpl)image;

			Point[] db = DocumentBoundary;
			ImageCaptureService.Status status;
			// Without a boundary all eight coordinates are zero. With one, the bottom corners are
			// swapped to fit the native order.
			if( db == null )
				status = nativeIsSuitableForOcr( img.handle, 0, 0, 0, 0, 0, 0, 0, 0 );
			else
				status = nativeIsSuitableForOcr( img.handle,
					db[0].x, db[0].y, db[1].x, db[1].y, db[3].x, db[3].y, db[2].x, db[2].y );

			// The native Status is converted, and only its Blocks are kept as the operation's
			// result.
			QualityAssessmentForOcrBlocks = ImageCaptureService.toExternal( status.Blocks );
		}
	}

	/**
	 * Shared writer for the single-image formats: it compresses one bitmap directly into the
	 * stream and counts the pages written.
	 */
	class ExportOperationImpl {
		public int pageCount = 0;
		public OutputStream outputStream;

		public ExportOperationImpl( OutputStream os ) {
			outputStream = os;
		}

		public void addPage( Bitmap bitmap, Bitmap.CompressFormat format, int quality ) throws IOException {
			// A second page is rejected. The count rises only after compress succeeds, so a failed
			// first page leaves the count at zero.
			if( pageCount > 0 )
				throw new IllegalArgumentException( "Format does not support multiple pages." );
			if( !bitmap.compress( format, quality, outputStream ) )
				throw new IOException();
			pageCount++;
		}
	}

	class ExportToJpgOperationImpl extends ExportToJpgOperation {
		public ExportOperationImpl impl;

		public ExportToJpgOperationImpl( OutputStream os ) {
			// Normal is the default compression, which gives JPEG quality 75.
			Compression = Compression.Normal;
			impl = new ExportOperationImpl( os );
		}

		public void addPage( Bitmap bitmap ) throws IOException {
			impl.addPage( bitmap, Bitmap.CompressFormat.JPEG, getJpgQuality( Compression ) );
		}

		public void close() {
		}
	}

	class ExportToPngOperationImpl extends ExportToPngOperation {
		public ExportOperationImpl impl;

		public ExportToPngOperationImpl( OutputStream os ) {
			impl = new ExportOperationImpl( os );
		}

		public void addPage( Bitmap bitmap ) throws IOException {
			// Android's PNG encoder is lossless and ignores the quality argument, so no
			// compression setting is read.
			impl.addPage( bitmap, Bitmap.CompressFormat.PNG, 100 );
		}

		public void close() {
		}
	}

	class ExportToWebPOperationImpl extends ExportToWebPOperation {
		public ExportOperationImpl impl;

		public ExportToWebPOperationImpl( OutputStream os ) {
			Compression = Compression.Normal;
			impl = new ExportOperationImpl( os );
		}

		/**
		 * Uses the same level-to-quality table as getJpgQuality, applied to WebP.
		 */
		private int getWebPQuality( ExportOperation.Compression compression ) {
			switch( compression ) {
				case Low:
					return 90;
				case Normal:
					return 75;
				case High:
					return 60;
				case ExtraHigh:
					return 40;
			}
			throw new IllegalArgumentException();
		}

		public void addPage( Bitmap bitmap ) throws IOException {
			impl.addPage( bitmap, Bitmap.CompressFormat.WEBP, getWebPQuality( Compression ) );
		}

		public void close() {
		}
	}

	class DirectByteArrayStream extends ByteArrayOutputStream {
		public DirectByteArrayStream() {
			// The initial capacity is 65535 bytes, and the inherited stream grows past it when a
			// page's JPEG is larger.
			super( 65535 );
		}

		public ByteBuffer toDirectByteBuffer() {
			// Copies exactly the count bytes written into a new direct buffer of that size through
			// its backing array, so native code can read the JPEG.
			ByteBuffer r = ByteBuffer.allocateDirect( count );
			System.arraycopy( buf, 0, r.array(), 0, count );
			return r;
		}
	}

	class ExportToPdfOperationImpl extends ExportToPdfOperation {
		/**
		 * Stays zero until the first page creates the native writer, and close sets it back to
		 * zero.
		 */
		public long handle;
		public OutputStream outputStream;

		public ExportToPdfOperationImpl( OutputStream os ) {
			Compression = Compression.Normal;
			CompressionType = CompressionType.Jpg;
			outputStream = os;
		}

		private boolean notEmpty( String s ) {
			return (s != null && s.trim().length() > 0);
		}

		public void addPage( Bitmap bitmap ) throws IOException {
			// Each side must lie in 0..32512, where 0 means the page takes the bitmap's own pixel
			// size.
			if( PageWidth > 32512 || PageHeight > 32512 || PageWidth < 0 || PageHeight < 0 )
				throw new IllegalArgumentException( "Page size is out of range." );
			// Both sides must be zero or both nonzero, so the page is never half given and half
			// taken from the bitmap.
			if( (PageWidth == 0 && PageHeight != 0) || (PageWidth != 0 && PageHeight == 0) )
				throw new IllegalArgumentException( "Page size is ambiguous." );

			DirectByteArrayStream buffer = new DirectByteArrayStream();
			bitmap.compress( Bitmap.CompressFormat.JPEG, getJpgQuality( Compression ), buffer );
			ByteBuffer bytes = buffer.toDirectByteBuffer();

			// The writer is created lazily on the first page, so an exporter closed with no pages
			// never creates one.
			if( handle == 0 ) {
				handle = nativeCreateImagePdfWriter( outputStream );

				// Metadata is set only if title, author, company, creator or producer is
				// non-blank. Subject and keywords alone do not trigger it, but they are passed
				// along when it is set.
				if( notEmpty( PdfInfoTitle ) || notEmpty( PdfInfoAuthor ) || notEmpty( PdfInfoCompany ) || notEmpty( PdfInfoCreator ) || notEmpty( PdfInfoProducer ) )
					nativeSetPdfInfo( handle, PdfInfoTitle, PdfInfoAuthor, PdfInfoCompany, PdfInfoCreator, PdfInfoProducer, PdfInfoSubject, PdfInfoKeywords );
			}

			// With both sizes 0, a 1240x1754 bitmap gives a 1240x1754 page. A 595x842 setting
			// keeps that page size, and the bitmap is still passed with its own size.
			int pageW = PageWidth > 0 ? PageWidth : bitmap.getWidth();
			int pageH = PageHeight > 0 ? PageHeight : bitmap.getHeight();

			// buffer.size() is the JPEG length, the same count that was copied into bytes.
			nativeImagePdfWriterAddPage( handle, pageW, pageH, bitmap.getWidth(), bitmap.getHeight(), bytes, bytes.arrayOffset(), buffer.size() );
		}

		public void close() {
			// Ends the native writer once. Zeroing handle makes a repeated close harmless and lets
			// a later addPage start a new writer on the same stream.
			if( handle != 0 ) {
				nativeCloseImagePdfWriter( handle );
				handle = 0;
			}
		}
	}
}
