package com.mitavik.mobile.ocr4;

import android.graphics.Rect;

/** \brief An object of the ImageLoadingOptions type specifies how the picture is to be loaded for recognition. */
public class ImageLoadingOptions
{
	/** Cropping rectangle, or null if no cropping is applied. */
	public Rect _cropRect = null;

	/** Sets if cropping coordinates are specified in relative form ([0...1) = [0...image width), [0...image height))
		or in absolute form ([0...image width), [0...image height))*/
	public boolean _shouldCropUsingRelativeCoordinates = false;

	/** Determines whether the EXIF orientation value should be taken into account and whether the image should be rotated accordingly. */
	public boolean _shouldApplyExifOrientation = false;
	
	/** Determines whether the original image resolution should be used for JPEG images in the case when the image has EXIF or JFIF tags specifying its real resolution. Otherwise, the pixel dimensions of JPEG files will be used. */
	public boolean _shouldUseOriginalImageResolution = false;

    /// \cond INTERNAL
    static final class Flags {
        /**
         * Bit values must match what the native loader reads from getFlags().
         */
        public static final int APPLY_EXIF_ORIENTATION = 0x01;
        public static final int SHOULD_CROP_USING_RELATIVE_COORDINATES = 0x02;
    }
    /// \endcond
    
    /** Constructs an instance of the ImageLoadingOptions with default settings (without any cropping and EXIF support). */
	public ImageLoadingOptions()
	{
	}
	
	/** Creates a copy of ImageLoadingOptions. 
	    \param imageLoadingOptions ImageLoadingOptions object to copy. */		    
	public ImageLoadingOptions ( final ImageLoadingOptions imageLoadingOptions )
	{
		// The rectangle is copied so later edits to the source options do not change this copy.
		_cropRect = imageLoadingOptions._cropRect == null ? null : new Rect( imageLoadingOptions._cropRect );
		_shouldCropUsingRelativeCoordinates = imageLoadingOptions._shouldCropUsingRelativeCoordinates;
		_shouldApplyExifOrientation = imageLoadingOptions._shouldApplyExifOrientation;
		// The resolution flag is copied here but is not part of getFlags().
		_shouldUseOriginalImageResolution = imageLoadingOptions._shouldUseOriginalImageResolution;
	}
	
	/** Obtains a crop rectangle. */
	public Rect getCropRect()
	{
		return _cropRect;
	}

    /// \cond INTERNAL
	public int getFlags()
	{
		// Only EXIF orientation and relative cropping are packed; with both set the result is
		// 0x03, with neither it is 0.
		int flags = 0;
		if( _shouldApplyExifOrientation ) {
			flags |= Flags.APPLY_EXIF_ORIENTATION;
		}
		if( _shouldCropUsingRelativeCoordinates ) {
			flags |= Flags.SHOULD_CROP_USING_RELATIVE_COORDINATES;			
		}
		return flags;
	}
	/// \endcond
	
	/** Resets the crop rectangle. All other settings remain intact. */
	public void resetCrop()
	{
		_cropRect = null;
	}
	
	/** Sets the crop rectangle.
		\param cropRect Crop rectangle; left and top must not be negative, right must be greater than left and bottom greater than top.
	    \param shouldCropUsingRelativeCoordinates Sets if cropping coordinates are specified in relative form ([0...1) = [0...image width), [0...image height))
		or in absolute form ([0...image width), [0...image height))
		value should be true, if cropping coordinates are given in relative form */
	public void setCropRect( Rect cropRect, boolean shouldCropUsingRelativeCoordinates ) throws NullPointerException
	{
		if( cropRect == null )
			throw new NullPointerException( "cropRect is null." );
		// A zero-width or zero-height rectangle is rejected, as is any negative left or top edge;
		// the right and bottom edges are not checked against the image size here.
		if( (cropRect.left < 0) || (cropRect.top < 0) || (cropRect.right <= cropRect.left) || (cropRect.bottom <= cropRect.top) )
			throw new IllegalArgumentException( "Invalid crop rectangle." );
	
		// Stored as a copy, so the caller may reuse or change its Rect afterwards.
		_cropRect = new Rect( cropRect );
		// The coordinate mode is changed only together with a rectangle that passed validation.
		_shouldCropUsingRelativeCoordinates = shouldCropUsingRelativeCoordinates;
	}
	
	/** A flag indicating whether the crop rectangle must be scaled relative to the image dimensions. */
	public boolean shouldCropUsingRelativeCoordinates()
	{
		return _shouldCropUsingRelativeCoordinates;
	}
	
	/** Determines whether the EXIF orientation parameter should be taken into account and whether the image should be auto-rotated accordingly before recognition. */
	public void setShouldApplyExifOrientation(boolean shouldApplyExifOrientation)
	{
		_shouldApplyExifOrientation = shouldApplyExifOrientation;
	}
	
	/** Determines whether the startup options should take the EXIF orientation settings into account. */
	public boolean shouldApplyExifOrientation()
	{
		return _shouldApplyExifOrientation;
	}

	/** Determines whether the original image resolution should be used for JPEG images in the case when the image has EXIF or JFIF tags specifying its real resolution
		(otherwise, the pixel dimensions of JPEG files will be used). */
	public void setShouldUseOriginalImageResolution(boolean shouldUseOriginalImageResolution)
	{
		_shouldUseOriginalImageResolution = shouldUseOriginalImageResolution;
	}
	
	/** Determines whether the startup options dictate using the original image resolution
		(otherwise, the pixel dimensions of JPEG files will be used). */
	public boolean shouldUseOriginalImageResolution()
	{
		return _shouldUseOriginalImageResolution;
	}

}
