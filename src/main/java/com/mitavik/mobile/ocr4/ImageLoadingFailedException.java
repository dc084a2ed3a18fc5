package com.mitavik.mobile.ocr4;

/** \brief ImageLoadingFailedException means that an image file could not be loaded.
*/
public class ImageLoadingFailedException extends Exception 
{
	/**
	 * Fixed serial version; changing it breaks deserialization of instances serialized earlier.
	 */
	public static final long serialVersionUID = 1L;

	/** Constructs an ImageLoadingFailedException with an explanation. 
	    @param message The description of the exception
	*/
	public ImageLoadingFailedException(String message) 
	{
		super(message);
	}
}
