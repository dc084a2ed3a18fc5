package com.mitavik.mobile.ocr4;

/** \brief OutOfNativeMemoryException means that there is not enough memory to allocate a native object.
 */
public class OutOfNativeMemoryException extends Exception 
{
	/**
	 * Fixed serial version; changing it breaks deserialization of instances serialized earlier.
	 */
	public static final long serialVersionUID = 1L;

	/** Constructs an OutOfNativeMemoryException with an explanation. 
		@param message The description of the exception
	 */
	public OutOfNativeMemoryException(String message) 
	{
		super(message);
	}
}
