package com.mitavik.mobile.ocr4;

import com.mitavik.mobile.Keep;

import java.io.Closeable;

/** Parent class for those Java package objects that control corresponding native objects. */
public class NativeObject implements Closeable {
    /** The recognition context containing the data needed by the native object. */
    public RecognitionContext _context = null;

    /// \cond INTERNAL
    @Keep
	public long _pointerToNativeObject = 0;
	/// \endcond

    	
	/** Releases all the resources occupied by the native objects. */
	@Override
	public void close () {
		// Freeing needs both a live pointer and a context; without a context the native object is
		// left as is.
		if (_pointerToNativeObject != 0 && _context != null) {
			_context.nativeFreeObject(this);
			// Zeroing the pointer makes repeated close() calls, including the one from finalize,
			// do nothing.
			_pointerToNativeObject = 0;
		}
	}

	/**
	 * Safety net for objects never closed; it frees native memory only if the context is still
	 * set.
	 */
	@Override
	public void finalize() throws Throwable {
		close();
	}

	/** Obtains the recognition context containing the data needed by the native object. */
	public RecognitionContext getContext()
	{
		return _context;
	}
	
	/** Sets the recognition context containing the data needed by the native object. */
	public void setRecognitionContext(RecognitionContext context)
	{
		_context = context;
	}
}
