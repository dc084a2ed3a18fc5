/*
 * Wraps one native recognition context and runs the OCR, barcode, business-card, text-finding,
 * translation and motion operations through it. Most recognition methods claim the context with
 * trySetContextState(BUSY) and push configuration, callbacks and image into native state through
 * prepareRecognitionData. They then ask RecognitionData to load the data they need, call one
 * native entry point, and turn a String result into an exception with checkRecognitionResult. They
 * release the context in a finally block through resetObjectState. _contextState, guarded by
 * _contextStateLock, makes a second claim fail while one is running, and lets destroy wait for
 * that operation. The private methods marked Keep have no Java caller in this class and pass
 * progress, timer, rotation and validation events to the callbacks.
 */
package com.mitavik.mobile.ocr4;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.mitavik.mobile.Keep;
import com.mitavik.mobile.ocr4.layout.MocrBarcode;
import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrImageRegion;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.mitavik.mobile.ocr4.layout.MocrTextAreaOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTranslationSegment;
import com.mitavik.mobile.rtr.IDataCaptureProfileBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Set;

public final class RecognitionContext {

	/**
	 * Byte budget for one chunk in loadImage(Bitmap). It is divided by width * 4 because
	 * Bitmap.getPixels yields one 4-byte ARGB int per pixel. The quotient is the number of whole
	 * rows handed to pushFineImageChunk per call.
	 */
	public static final int MAX_FINE_IMAGE_CHUNK_SIZE = 1024 * 1024;

    // Native handle.
    @Keep
    public final long pointerToNativeContext = 0;

    /**
     * Configuration from the last loadConfiguration call. The image loaders read its image
     * resolution, so it must be assigned before any image is loaded.
     */
    public RecognitionConfiguration _configuration;
    /**
     * Progress and warning callback for the running operation. resetObjectState sets it back to
     * null after each claimed operation, so events after that point reach no one.
     */
    public RecognitionManager.RecognitionCallback _callbackObject;
    /**
     * Listener that receives onTimerResult values. It is cleared together with the callback, and
     * hasTimersListener reports whether one is currently set.
     */
    public RecognitionManagerImpl.TimersListener _timersListener;
    
    /**
     * Engine-wide data object taken in the constructor. Recognition methods ask it to load
     * patterns, dictionaries, keywords or find-text data into this context before each native
     * call.
     */
    public RecognitionData _recognitionData; 
    /**
     * Becomes true after the first translation dictionary reaches native code. No method here sets
     * it back to false, so loadDictionaryDataIfNotLoaded loads only once per context.
     */
    public boolean _isDictionaryLoaded;

    // Helper field that determines if OCR operation should stop.
    public boolean _shouldCancel;
    /**
     * Predicate consulted by onCustomValidate. That method does not check it for null, so it must
     * be set through setCustomOnValidate before validation runs.
     */
    public IDataCaptureProfileBuilder.Predicate<String> customOnValidate;

    // State of the context.
    public ContextState _contextState = ContextState.READY;
	/**
	 * Monitor for _contextState and _shouldCancel. trySetContextState and resetContextState change
	 * the state and notify under it, destroy waits on it, and onRecognitionProgress reads the
	 * cancel flag under it.
	 */
	public final Object _contextStateLock = new Object();

	/**
	 * Native entry points return either the expected result object or a String describing a
	 * failure. A String containing "License error" becomes BadLicenseException and any other
	 * String a RuntimeException. Any non-String result passes through unchanged so the caller can
	 * cast it.
	 */
	private void checkRecognitionResult( Object recognitionResult ) throws BadLicenseException {
		if( recognitionResult.getClass() == String.class ) {
			String strResult = recognitionResult.toString();
			if( strResult.contains( "License error" ) ) {
				throw new BadLicenseException( strResult );
			} else {
				throw new RuntimeException( strResult );
			}
		}
	}

    /// <summary>
    /// Initializes the Java side of the context.
    /// </summary>
    public RecognitionContext(){
        // Every context shares the engine's RecognitionData. No native context is created here;
        // createInstance does that after construction.
        _recognitionData = Engine.getInstance().getRecognitionData();
        _shouldCancel = false;
        _isDictionaryLoaded = false;
    }

	/**
	 * Returns null, not an exception, when the native context cannot be created. On success the
	 * engine license is loaded into the new context. A BadLicenseException from that step reaches
	 * the caller and no context is returned.
	 */
	public static RecognitionContext createInstance() throws BadLicenseException {
		RecognitionContext context = new RecognitionContext();
		if( context.tryToInstantiateNativeContext() ) {
			try {
				Engine.getInstance().getLicense().loadLicense( context, null );
			} catch( BadLicenseException e ) {
				throw e;
			}
		} else {
			context = null;
		}
		return context;
	}

	/**
	 * Accepts null so callers can pass the result of createInstance directly, which may be null.
	 */
	public static void destroyInstance( RecognitionContext instance ) {
		if( instance != null ) {
			instance.destroy();
		}
	}

	public void setCustomOnValidate(IDataCaptureProfileBuilder.Predicate<String> customOnValidate){
        this.customOnValidate = customOnValidate;
    }

    /**
     * Loops while an operation is BUSY, setting _shouldCancel each time so onRecognitionProgress
     * starts returning 0, and waits for the notify from resetContextState. An interrupt is printed
     * and the wait resumes. Once the state is DESTROYED, later trySetContextState and
     * resetContextState calls throw. Only then is the native context freed, outside the lock.
     */
    private void destroy(){
        synchronized( _contextStateLock ) {
            while( _contextState == ContextState.BUSY ) {
                _shouldCancel = true;
                try {
                    _contextStateLock.wait();
                } catch( InterruptedException e ) {
                    e.printStackTrace();
                }
            }
            _contextState = ContextState.DESTROYED;
        }
        destroyNativeContextInstance();
    }

    /**
     * Uses the same BUSY claim and finally release as the recognition methods, so the thread count
     * cannot change while an operation runs. A BUSY or DESTROYED context throws
     * IllegalStateException before anything is changed.
     */
    public void setRecognizerThreadsCount(int threadsCount) {
        trySetContextState( ContextState.BUSY );
        try {
            nativeSetRecognizerThreadsCount(threadsCount);
        } finally {
            resetObjectState();
        }
    }

	/**
	 * Delegates to RecognitionData without claiming the context state.
	 */
	public void loadKeywords( Set<RecognitionLanguage> keywordsLanguages ) throws IOException {
		_recognitionData.loadKeywords( this, keywordsLanguages );
	}

	/**
	 * The flag is set only after the native call. If getTranslationDictionaryData throws
	 * IOException, the flag stays false and the next call tries again.
	 */
	private void loadDictionaryDataIfNotLoaded( String dictionaryName ) throws IOException {
        if( _isDictionaryLoaded ) {
            return;
        }
        nativeSetTranslationDictionary(
			Engine.getInstance().getTranslationDictionaryData( dictionaryName ).getPointerToNativeArray() );
        _isDictionaryLoaded = true;
    }

	/**
	 * Reads the whole stream as UTF-8 text; returns what was read before an I/O error.
	 */
	private String readPatternFile( InputStream patternFile ) {
		// Reads blocks of at most 3245 chars and appends each block to the result string.
		// InputStreamReader.read returns -1 at end of stream, which ends the loop through the read
		// <= 0 test.
		char[] chars = new char[3245];
		String result = "";
		try {
			InputStreamReader reader = new InputStreamReader( patternFile, "UTF-8" );
			while( true ) {
				int read = reader.read( chars, 0, 3245 );
				if( read <= 0 ) {
					return result;
				}
				result = result + String.copyValueOf( chars, 0, read );
			}
		} catch( IOException e ) {
		}
		return result;
	}

    /// <summary>
    /// Releases resources and sets object to initial state.
    /// </summary>
    private void resetObjectState(){
        // Releases the context before dropping the per-operation listeners. Every finally block
        // that follows a successful BUSY claim calls it.
        resetContextState();
        _callbackObject = null;
        _timersListener = null;
    }
    
    /**
     * Returns the context to READY and wakes one thread waiting in destroy. If the state is
     * already DESTROYED, it throws IllegalStateException instead. Thrown from a finally block,
     * that exception replaces the operation's result or exception.
     */
    private void resetContextState() {
		synchronized (_contextStateLock) {
			if (_contextState == ContextState.DESTROYED) {
				throw new IllegalStateException(
						"RecognitionContext is destroyed from another thread."
							);
			}
			_contextState = ContextState.READY;
			_contextStateLock.notify();
		}
	}
    
    /**
     * Bitmap variant. The configuration is stored before the pixels because loadImage reads
     * _configuration's image resolution.
     */
    private void prepareRecognitionData( RecognitionConfiguration configuration,
										 Bitmap image,
										 RecognitionManager.RecognitionCallback callback,
										 RecognitionManagerImpl.TimersListener timersListener ) {
        _callbackObject = callback;
        loadConfiguration( configuration );
        loadImage( image );
        setTimersListener( timersListener );
    }

	/**
	 * Variant for NV21 frames. The caller loads the frame right after this call, once
	 * _configuration is set, because that loading can throw ImageLoadingFailedException.
	 */
	private void prepareRecognitionData( RecognitionConfiguration configuration,
										 RecognitionManager.RecognitionCallback callback,
										 RecognitionManagerImpl.TimersListener timersListener ) {
		_callbackObject = callback;
		loadConfiguration( configuration );
		setTimersListener( timersListener );
	}

	/**
	 * InputStream variant. The crop rectangle and flags come from imageLoadingOptions, and a
	 * native out-of-memory failure reaches the caller as ImageLoadingFailedException.
	 */
	private void prepareRecognitionData( RecognitionConfiguration configuration,
                                         InputStream image,
                                         ImageLoadingOptions imageLoadingOptions,
                                         RecognitionManager.RecognitionCallback callback,
                                         RecognitionManagerImpl.TimersListener timersListener ) throws ImageLoadingFailedException {
        _callbackObject = callback;
        loadConfiguration( configuration );
        loadImage( image, imageLoadingOptions );
        setTimersListener( timersListener );
    }

    /**
     * Copies each setting into native state in a fixed sequence. Recognition mode, confidence
     * level and multiple-areas mode are passed by ordinal, so reordering those enum constants
     * changes the numbers native code receives.
     */
    private void loadConfiguration( RecognitionConfiguration configuration ) {
        _configuration = configuration;
        nativeSetImageProcessingOptions( _configuration.getImageProcessingOptionsInternal() );
        nativeSetRecognitionMode(_configuration.getRecognitionMode().ordinal());
        nativeSetBarcodeTypes( _configuration.getBarcodeTypes(),
							   _configuration.getDetectBarcodeOrientation() );
        nativeSetDefaultCodePage( _configuration.getDefaultCodePage().getCodePage() );
        nativeSetUnknownLetter( _configuration.getUnknownLetter() );
        nativeSetConfidenceLevel( _configuration.getRecognitionConfidenceLevel().ordinal() );
        
        // Stays null when there is no custom search region or it has no rectangles. Otherwise it
        // holds four ints per rectangle in left, top, right, bottom order, so two rectangles give
        // an 8-int array.
        int[] customSearchRegion = null;
        MocrImageRegion fullTextRegion = _configuration.getFindTextCustomSearchRegion();
		if( fullTextRegion != null ) {
			Collection<Rect> customSearchRegionRects = fullTextRegion.getRects();
			if( customSearchRegionRects.size() > 0 ) {
				customSearchRegion = new int[customSearchRegionRects.size() * 4];
				int pos = 0;
				for( Rect r : customSearchRegionRects ) {
					customSearchRegion[pos++] = r.left;
					customSearchRegion[pos++] = r.top;
					customSearchRegion[pos++] = r.right;
					customSearchRegion[pos++] = r.bottom;
				}
			}
		}
		boolean prohibitVertical = _configuration.getProhibitVerticalText();
		nativeSetFineFindTextParams(
        	_configuration.getFindMultipleAreasMode().ordinal(),
        	prohibitVertical,
        	_configuration.getVerticalEuropeanRotation(),
        	customSearchRegion,
			_configuration.getFindTextExtendedOptions()
		);
		// A false return is reported as OutOfMemoryError, an Error rather than an exception. The
		// caller's finally block still releases the context.
		if( !nativeSetLanguages( getRecognitionLanguagesIds() ) ) {
			throw new OutOfMemoryError( "Memory allocation failed in nativeSetLanguages() method." );
		}
    }

    /**
     * Gets the ids of all recognition languages of the configuration.
     */
    private int[] getRecognitionLanguagesIds()
    {
    	// Ids are written in the set's iteration order. An empty set gives an empty array.
    	Set<IRecognitionLanguage> recognitionLanguages = _configuration.getAllRecognitionLanguages();
		int []recognitionLanguageIds = new int[recognitionLanguages.size()];
    	int i = 0;
		for( IRecognitionLanguage language : recognitionLanguages ) {
			recognitionLanguageIds[i++] = language.getLanguageId();
		}
        return recognitionLanguageIds;
    }

    private void loadImage( Bitmap image ) {
		int width = image.getWidth();
		int height = image.getHeight();
		// Allocates the native image at the full bitmap size before any rows are pushed. A failed
		// allocation is reported as OutOfMemoryError.
		if( !initFineImage( width, height, _configuration.getImageResolution() ) ) {
			throw new OutOfMemoryError( "Memory allocation failed in initFineImage() method." );
		}
        // Example: for width 1000, 1048576 / 4000 = 262 rows per chunk, so the reused buffer holds
        // 262000 ints.
        int chunkLinesCount = MAX_FINE_IMAGE_CHUNK_SIZE / (width * 4);
        int buffer[] = new int[width * chunkLinesCount];
        for( int bufferStartLine = 0; bufferStartLine < height; bufferStartLine += chunkLinesCount ) {
            // Only the last chunk shrinks. With height 600, chunks start at 0, 262 and 524, and
            // the last one has min(76, 262) = 76 rows. After it the next start equals height, so
            // the loop ends.
            chunkLinesCount = Math.min( height - bufferStartLine, chunkLinesCount );
            image.getPixels( buffer, 0, width, 0, bufferStartLine, width, chunkLinesCount );
            // Native code receives the row count of this chunk. On the last chunk, ints past those
            // rows are left over from the previous chunk.
            if( !pushFineImageChunk( chunkLinesCount, buffer ) ) {
				throw new IllegalArgumentException( "Illegal argument was passed to pushFineImageChunk() method." );
			}
        }
    }

	/**
	 * Only a READY context changes state here. BUSY and DESTROYED both throw, so two claimed
	 * operations never overlap and a destroyed context cannot be reused. Callers claim before
	 * their try block, so a failed claim skips the finally that would reset another operation's
	 * BUSY state.
	 */
	private void trySetContextState( ContextState newState ) throws IllegalStateException {
		synchronized( _contextStateLock ) {
			switch( _contextState ) {
				case BUSY: {
					throw new IllegalStateException( "Recognition in progress." );
				}
				case DESTROYED: {
					throw new IllegalStateException( "Engine is destroyed." );
				}
				default: {
					_contextState = newState;
					_contextStateLock.notify();
				}
			}
		}
	}

    /**
     * Flattens rectangles as loadConfiguration does, four ints per rectangle. An empty region
     * sends an empty array, and a null region throws NullPointerException from getRects.
     */
    private void setImageRegion( MocrImageRegion imageRegion ) {
		Collection<Rect> rects = imageRegion.getRects();
		int[] intRects = new int[rects.size() * 4];
		int pos = 0;
        for( Rect r : rects ) {
			intRects[pos++] = r.left;
			intRects[pos++] = r.top;
			intRects[pos++] = r.right;
			intRects[pos++] = r.bottom;
        }        
        nativeSetImageRegion( intRects );
    }

    private void setTimersListener( RecognitionManagerImpl.TimersListener timersListener ) {
        _timersListener = timersListener;
    }

	private void loadImage( InputStream imageFile, ImageLoadingOptions imageLoadingOptions) throws ImageLoadingFailedException {
		// An absent crop rectangle becomes an empty Rect, so native code always gets four
		// coordinates, all zero in that case.
		Rect rect = imageLoadingOptions.getCropRect();
		if( rect == null ) {
			rect = new Rect();
		}
		try {
			nativeLoadImage( imageFile, rect.left, rect.top, rect.right, rect.bottom,
							 imageLoadingOptions.getFlags(), _configuration.getImageResolution(),
							 imageLoadingOptions.shouldUseOriginalImageResolution() );
		} catch( OutOfNativeMemoryException e ) {
			throw new ImageLoadingFailedException( e.getMessage() );
		}
	}

    private void loadImage( NV21Image nv21Image ) throws ImageLoadingFailedException {
		// ByteBuffer.arrayOffset throws when the buffer has no accessible backing array, so NV21
		// frames must be array-backed.
		if( !loadVideoFrame( nv21Image.buffer, nv21Image.buffer.arrayOffset(),
							 nv21Image.width, nv21Image.height,
							 nv21Image.orientation, _configuration.getImageResolution() ) ) {
			throw new ImageLoadingFailedException( "Loading nv21 video frame failed" );
		}
    }

    /**
     * Attaches this context to a returned result object. Null results are skipped.
     */
    private void storeContext( NativeObject resultObject ) {
        if( resultObject != null ) {
            resultObject.setRecognitionContext( this );
        }
    }

	/**
	 * Runs without claiming the context state and uses the configuration passed here, not
	 * _configuration. The rectangle is flattened to left, top, right, bottom.
	 */
	public int estimateFrameQuality( RecognitionConfiguration configuration,
									 NV21Image nv21Frame,
									 int sourceX,
									 int sourceY,
									 Rect rect ) {
		int[] rectCoords = { rect.left, rect.top, rect.right, rect.bottom };
		return nativeEstimateFrameQuality( nv21Frame, configuration.getImageResolution(), sourceX, sourceY, rectCoords );
	}

	/**
	 * Does not claim the context state. The current frame is always loaded. The reference frame is
	 * loaded only when imageRef is non-null, and both branches then make the same native call.
	 */
	public Boolean performMotionCorrection( RecognitionConfiguration configuration,
											NV21Image imageCurr,
											NV21Image imageRef,
											MocrTextAreasOnPhoto textAreas,
											boolean resetReference
										) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
		if( !loadCurrentVideoFrame( imageCurr.buffer, imageCurr.buffer.arrayOffset(),
			imageCurr.width, imageCurr.height, imageCurr.orientation, configuration.getImageResolution() ) ) {
			throw new ImageLoadingFailedException( "Loading nv21 image failed" );
		}
		Object res;
		if( imageRef == null ) {
			res = nativePerformMotionCorrection( textAreas, resetReference );
			checkRecognitionResult( res );
			return ( Boolean ) res;
		} else {
			if( !loadReferenceVideoFrame( imageRef.buffer, imageRef.buffer.arrayOffset(),
				imageRef.width, imageRef.height, imageRef.orientation, configuration.getImageResolution() ) ) {
				throw new ImageLoadingFailedException( "Loading nv21 image failed" );
			}
			res = nativePerformMotionCorrection( textAreas, resetReference );
			checkRecognitionResult( res );
			return ( Boolean ) res;
		}
	}

	/**
	 * Frames are loaded as in performMotionCorrection, after which one packed int from native code
	 * is decoded into an x, y shift.
	 */
	public Point performFastMotionEstimation(
		RecognitionConfiguration configuration,
		NV21Image imageCurr,
		NV21Image imageRef
	) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
		if( !loadCurrentVideoFrame( imageCurr.buffer, imageCurr.buffer.arrayOffset(),
			imageCurr.width, imageCurr.height, imageCurr.orientation, configuration.getImageResolution() ) ) {
			throw new ImageLoadingFailedException( "Loading nv21 image failed" );
		}
		if( imageRef != null ) {
			if( !loadReferenceVideoFrame( imageRef.buffer, imageRef.buffer.arrayOffset(),
				imageRef.width, imageRef.height, imageRef.orientation, configuration.getImageResolution() ) ) {
				throw new ImageLoadingFailedException( "Loading nv21 image failed" );
			}
		}
		int coded = nativeFastMotionEstimation();
		// Each 16-bit half holds a value offset by 16383. For example, coded 0x40004001 gives x =
		// 16384 - 16383 = 1 and y = 16385 - 16383 = 2, and a half equal to 0 gives -16383.
		return new Point( ( ( coded >> 16 ) & 0xFFFF ) - 16383, ( ( coded ) & 0xFFFF ) - 16383 );
	}

	/**
	 * Thin passthrough to native motion-correction state. Like the other motion methods, it does
	 * not claim the context.
	 */
	public void performMotionCorrectionFreeContext() {
		nativePerformMotionCorrectionFreeContext();
	}

	public void performMotionCorrectionSetCurrentFrameAsNewReference() {
    	nativePerformMotionCorrectionSetCurrentFrameAsNewReference();
    }

	/**
	 * Frames are loaded as in performMotionCorrection, and weight is passed unchanged to the
	 * native call.
	 */
	public Boolean performMotionCorrectionWithContext(
		RecognitionConfiguration configuration,
		NV21Image imageCurr,
		NV21Image imageRef,
		MocrTextAreasOnPhoto textAreas,
		boolean resetReference,
		int weight
	) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
		if( !loadCurrentVideoFrame( imageCurr.buffer, imageCurr.buffer.arrayOffset(),
                                                   imageCurr.width, imageCurr.height, imageCurr.orientation, configuration.getImageResolution() ) ) {
			throw new ImageLoadingFailedException( "Loading nv21 image failed" );
		}
		Object res;
		if( imageRef == null ) {
			res =  nativePerformMotionCorrectionWithContext( textAreas, resetReference, weight );
			checkRecognitionResult( res );
			return ( Boolean ) res;
		} else {
			if( !loadReferenceVideoFrame( imageRef.buffer, imageRef.buffer.arrayOffset(),
										  imageRef.width, imageRef.height, imageRef.orientation, configuration.getImageResolution() ) ) {
				throw new ImageLoadingFailedException( "Loading nv21 image failed" );
			}
			res = nativePerformMotionCorrectionWithContext( textAreas, resetReference, weight );
			checkRecognitionResult( res );
			return ( Boolean ) res;
		}
	}

	/**
	 * Forwards a timer value only while a listener is set. After resetObjectState, values are
	 * dropped.
	 */
	@Keep
	private void onTimerResult( String timerName, int value ) {
		if( _timersListener != null ) {
			_timersListener.onTimerResult( timerName, value );
		}
	}

	/**
	 * Returns 0 when _shouldCancel is set or the callback returns true, and 1 when the callback
	 * returns false or none is set. Only the flag read is under the lock; the callback runs
	 * outside it. recognitionPhase indexes RecognitionWarning.values(), so an out-of-range value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Keep
    private int onRecognitionProgress( int percent, int recognitionPhase ) {
		synchronized( _contextStateLock ) {
			if( _shouldCancel ) {
				return 0;
			}
		}
		if( _callbackObject != null ) {
			return _callbackObject.onRecognitionProgress(
					percent,
					RecognitionManager.RecognitionWarning.values()[recognitionPhase]
				) ? 0 : 1;
		} else {
			return 1;
		}
    }

	@Keep
	private void onPrebuiltWordsInfoReady( MocrPrebuiltLayoutInfo info ) {
		if( _callbackObject != null ) {
			_callbackObject.onPrebuiltWordsInfoReady( info );
		}
	}

	/**
	 * rotationType indexes RotationType.values() and must be within range. Without a callback the
	 * value is ignored.
	 */
	@Keep
	public void onRotationTypeDetected(int rotationType) {
		if( _callbackObject != null ) {
			_callbackObject.onRotationTypeDetected(
					RecognitionManager.RotationType.values()[rotationType] );
		}
	}

	/**
	 * Calls customOnValidate directly, so it throws NullPointerException when no predicate was
	 * set.
	 */
	@Keep
	public boolean onCustomValidate( String value ) {
		return customOnValidate.test( value );
	}
    
    @Keep
    private boolean hasTimersListener() {
        return _timersListener != null;
    }

    /**
     * Recognizes a text.
     * @param configuration Recognition configuration.
     * @return An object containing result of recognition.
     * @throws BadLicenseException Thrown when licence is not valid.
     * @throws IOException Throrwn if internal data of the library is corrupted
     */
	public MocrLayout recognizeText( RecognitionConfiguration configuration,
									 InputStream image,
									 ImageLoadingOptions imageLoadingOptions,
									 RecognitionManager.RecognitionCallback progressCallback,
									 RecognitionManagerImpl.TimersListener timersListener )
		throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException
	{
       // The claim sits before try. If it throws, resetObjectState must not run, because the
       // context is held by another operation or is destroyed.
       trySetContextState( ContextState.BUSY );
        try {
        	prepareRecognitionData(
        		configuration,
				image,
				imageLoadingOptions,
				progressCallback,
				timersListener
			);
			// Data is loaded after prepareRecognitionData so that _configuration is the
			// configuration just passed in.
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object result = nativeRecognizeTextOnImage();
			checkRecognitionResult( result );
			// String errors were already turned into exceptions above. Any other type of object
			// would fail this cast with ClassCastException.
			MocrLayout res = (MocrLayout) result;
			storeContext( res );
            return res;
        } finally {
            resetObjectState();
        }
    }

	public MocrLayout recognizeText(
		RecognitionConfiguration configuration,
		Bitmap image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, image, progressCallback, timersListener );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object recognitionResult = nativeRecognizeTextOnImage();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout) recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	public MocrLayout recognizeText(
		RecognitionConfiguration configuration,
		NV21Image nv21Image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			// The NV21 frame is loaded after the configuration because loadImage reads its
			// resolution.
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Image );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object recognitionResult = nativeRecognizeTextOnImage();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout)recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	public MocrLayout recognizeText(
		RecognitionConfiguration configuration,
		NV21Image nv21Image,
		MocrImageRegion region,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Image );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object recognitionResult;
			// Region precedence is the explicit region, then the configuration's custom search
			// region, then the whole frame. Both region cases set the native region before the
			// region-specific recognition call.
			if( region != null ) {
				setImageRegion( region );
				recognitionResult = nativeRecognizeTextOnImageRegion();
			} else {
				MocrImageRegion region2 = configuration.getFindTextCustomSearchRegion();
				if( region2 != null ) {
					setImageRegion( region2 );
					recognitionResult = nativeRecognizeTextOnImageRegion();
				} else {
					recognitionResult = nativeRecognizeTextOnImage();
				}
			}
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout)recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

    /** Translates text.
     * @param sourceText Text to translate.
     */
    public String translateText( String sourceText, String dictionaryFileName,
								 RecognitionManager.InternalTranslationResult result ) throws IOException {
		// Runs without claiming the context state. Only the first dictionary name loaded into this
		// context is used; later names are skipped through _isDictionaryLoaded.
		loadDictionaryDataIfNotLoaded( dictionaryFileName );
		return ( String ) nativeTranslateText( sourceText, result );
    }

	/** Performs text block recognition.
	 * @param configuration Recognition configuration.
	 * @param blockImage A bitmap with image.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrLayout recognizeTextRegion( RecognitionConfiguration configuration, 
										   Bitmap blockImage,
										   MocrImageRegion blockRegion,
										   int blockAttributes,
										   RecognitionManager.RecognitionCallback progressCallback,
										   RecognitionManagerImpl.TimersListener timersListener )
		throws BadLicenseException, IllegalStateException, IOException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, blockImage, progressCallback, timersListener );
			// The region and block attributes are set before data loading and the region-specific
			// native call. blockRegion must be non-null because setImageRegion reads its
			// rectangles.
			setImageRegion( blockRegion );
			nativeSetBlockAttributes( blockAttributes );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object recognitionResult = nativeRecognizeTextRegion();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout)recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	/**
	 * Extracts barcodes from image.
	 * @param configuration Recognition configuration.
	 * @param imageFile An image to perform OCR on.
	 * @return An object containing result of recognition.
	 * @throws BadLicenseException Thrown when licence is not valid.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrLayout extractBarcodes( RecognitionConfiguration configuration,
									   InputStream imageFile,
									   ImageLoadingOptions imageLoadingOptions,
									   RecognitionManager.RecognitionCallback progressCallback,
									   RecognitionManagerImpl.TimersListener timersListener )
		throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, imageFile, imageLoadingOptions, progressCallback, timersListener );
			// Barcode extraction loads no patterns or dictionaries, only the configuration and the
			// image.
			Object recognitionResult = nativeExtractBarcodesOnImage();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout) recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	/**
	 * Extracts barcodes from image.
	 * @param configuration Recognition configuration.
	 * @param blockImage A bitmap with image.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrLayout extractBarcodes(
		RecognitionConfiguration configuration,
		Bitmap blockImage,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, blockImage, progressCallback, timersListener );
			Object recognitionResult = nativeExtractBarcodesOnImage();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout) recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	public MocrLayout extractBarcodes(
		RecognitionConfiguration configuration,
		NV21Image nv21Image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Image );
			Object recognitionResult = nativeExtractBarcodesOnImage();
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout) recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	/**
 	* Performs one barcode recognition.
 	* @param configuration Recognition configuration.
 	* @param blockImage A bitmap with image.
 	* @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
 	* @throws IllegalStateException Thrown when another recognition is in progress.
 	* @throws IOException Thrown if internal data of the library is corrupted.
 	*/
	public MocrBarcode recognizeBarcode(
		RecognitionConfiguration configuration,
		Bitmap blockImage,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
        trySetContextState( ContextState.BUSY );
        try {
			prepareRecognitionData( configuration, blockImage, progressCallback, timersListener );
			Object recognitionResult = nativeRecognizeBarcodeOnImage();
			checkRecognitionResult( recognitionResult );
			return (MocrBarcode)recognitionResult;
        } finally {
			resetObjectState();
		}
	}

	/**
	 * Performs one barcode recognition.
	 * @param configuration Recognition configuration.
	 * @param imageFile An image to perform OCR on.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrBarcode recognizeBarcode(
		RecognitionConfiguration configuration,
		InputStream imageFile,
		ImageLoadingOptions imageLoadingOptions,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
        trySetContextState( ContextState.BUSY );
        try {
        	prepareRecognitionData( configuration, imageFile, imageLoadingOptions, progressCallback, timersListener );
			Object recognitionResult = nativeRecognizeBarcodeOnImage();
			checkRecognitionResult( recognitionResult );
			return ( MocrBarcode ) recognitionResult;
        } finally {
			resetObjectState();
		}
	}

	/**
	 * Finds out if the frame contains text.
	 * @param configuration	Recognition configuration.
	 * @param nv21Image A video frame.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public Rect hasTextOnVideo(
		RecognitionConfiguration configuration,
		NV21Image nv21Image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Image );
			// Only find-text data is loaded, and the native result is cast to a Rect.
			_recognitionData.loadFindTextData( this, _configuration );
			Object result = nativeHasTextOnImage();
			checkRecognitionResult( result );
			return ( Rect ) result;
		} finally {
			resetObjectState();
		}
	}

	/**
	 * Runs without claiming the context. Each quadrangle vertex of every area and translation
	 * segment becomes v * num / denum + offset in integer arithmetic. Example: x 5, num 3, denum
	 * 2, offsetX 10 gives 15 / 2 + 10 = 17. denum 0 throws ArithmeticException, and v * num must
	 * fit in an int. The same parameters then go to nativeScaleTextAreas.
	 */
	public void scaleTextAreas( MocrTextAreasOnPhoto textAreas, int num, int denum, int offsetX, int offsetY ) {
		for( MocrTextAreaOnPhoto textArea : textAreas.getTextAreas() ) {
			for( int vertex = 0; vertex < 4; vertex++ ) {
				Point point = textArea.getQuadrangleVertex( vertex );
				textArea.setQuadrangleVertex( vertex, point.x * num / denum + offsetX, point.y * num / denum + offsetY );
			}
			for( MocrTranslationSegment segment : textArea.getTranslationSegments() ) {
				for( int vertex = 0; vertex < 4; vertex++ ) {
					Point point = segment.getQuadrangleVertex( vertex );
					segment.setQuadrangleVertex( vertex, point.x * num / denum + offsetX, point.y * num / denum + offsetY );
				}
			}
		}
		nativeScaleTextAreas( textAreas, num, denum, offsetX, offsetY );
	}

	public native void nativeScaleTextAreas(MocrTextAreasOnPhoto textAreas, int num, int denum,
			int value1, int value2);

	/**
	 * Finds text area.
	 * @param configuration	Recognition configuration.
	 * @param blockImage A bitmap with image.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrTextAreasOnPhoto findTextOnPhoto(
		RecognitionConfiguration configuration,
		Bitmap blockImage,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
        trySetContextState( ContextState.BUSY );
        try {
			prepareRecognitionData( configuration, blockImage, progressCallback, timersListener );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
            _recognitionData.loadFindTextData( this, _configuration );
			// Photos pass false for the native skew flag, whereas findTextOnVideo passes
			// checkSkewEnabled through.
			Object recognitionResult = nativeFindTextOnImage( false );
			checkRecognitionResult( recognitionResult );
			MocrTextAreasOnPhoto res = ( MocrTextAreasOnPhoto )recognitionResult;
			storeContext( res );
			return res;
        } finally {
			resetObjectState();
		}
    }

	public MocrTextAreasOnPhoto findTextOnVideo(
		RecognitionConfiguration configuration,
		NV21Image nv21Frame,
		boolean checkSkewEnabled,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Frame );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			_recognitionData.loadFindTextData( this, _configuration );
			Object recognitionResult = nativeFindTextOnImage( checkSkewEnabled );
			checkRecognitionResult( recognitionResult );
			MocrTextAreasOnPhoto res = ( MocrTextAreasOnPhoto )recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	/**
	 * Performs full text block recognition.
	 * @param configuration Recognition configuration.
	 * @param blockImage A bitmap with image.
	 * @param blockRegion Image region.
	 * @throws BadLicenseException Thrown when recognition is not possible because of invalid license.
	 * @throws IllegalStateException Thrown when another recognition is in progress.
	 * @throws IOException Thrown if internal data of the library is corrupted.
	 */
	public MocrLayout recognizeText(
		RecognitionConfiguration configuration,
		Bitmap blockImage,
		MocrImageRegion blockRegion,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
        trySetContextState( ContextState.BUSY );
        try {
			prepareRecognitionData( configuration, blockImage, progressCallback, timersListener );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			Object recognitionResult;
			// A null blockRegion goes straight to whole-image recognition; the configuration's
			// custom search region is not consulted here. That region still reaches native code
			// through loadConfiguration.
			if( blockRegion != null ) {
				setImageRegion( blockRegion );
				recognitionResult = nativeRecognizeTextOnImageRegion();
			} else {
				recognitionResult = nativeRecognizeTextOnImage();
			}
			checkRecognitionResult( recognitionResult );
			MocrLayout res = (MocrLayout)recognitionResult;
			storeContext( res );
			return res;
        } finally {
			resetObjectState();
		}
    }

	/**
	 * Recognizes a business card.
	 * @param configuration	Recognition configuration.
	 * @param imageFile An image to perform OCR on.
	 * @return An object containing result of recognition.
	 * @throws BadLicenseException Thrown when licence is not valid.
	 * @throws IOException Throrwn if internal data of the library is corrupted.
	 */
	public MocrBusinessCard recognizeBusinessCard( RecognitionConfiguration configuration,
												   InputStream imageFile,
												   ImageLoadingOptions imageLoadingOptions,
												   RecognitionManager.RecognitionCallback progressCallback,
												   RecognitionManagerImpl.TimersListener timersListener )
		throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
        trySetContextState( ContextState.BUSY );
        try {
			prepareRecognitionData( configuration, imageFile, imageLoadingOptions, progressCallback, timersListener );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			// Business cards also need keywords, loaded after patterns and dictionaries.
			_recognitionData.loadKeywords( this, _configuration );
			Object recognitionResult = nativeRecognizeBusinessCardOnImage();
			checkRecognitionResult( recognitionResult );
			MocrBusinessCard res = ( MocrBusinessCard )recognitionResult;
			storeContext( res );
			return res;
        } finally {
			resetObjectState();
		}
	}

	/**
	 * Recognizes a business card.
	 * @param configuration	Recognition configuration.
	 * @param image A bitmap with image.
	 * @return An object containing result of recognition.
	 * @throws BadLicenseException Thrown when licence is not valid.
	 * @throws IOException Throrwn if internal data of the library is corrupted.
	 */
	public MocrBusinessCard recognizeBusinessCard(
		RecognitionConfiguration configuration,
		Bitmap image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException {
		trySetContextState( ContextState.BUSY );
		try {
 			prepareRecognitionData( configuration, image, progressCallback, timersListener );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			_recognitionData.loadKeywords( this, _configuration );
			Object recognitionResult = nativeRecognizeBusinessCardOnImage();
			checkRecognitionResult( recognitionResult );
			MocrBusinessCard res = ( MocrBusinessCard )recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	public MocrBusinessCard recognizeBusinessCard(
		RecognitionConfiguration configuration,
		NV21Image nv21Image,
		RecognitionManager.RecognitionCallback progressCallback,
		RecognitionManagerImpl.TimersListener timersListener
	) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
		trySetContextState( ContextState.BUSY );
		try {
			prepareRecognitionData( configuration, progressCallback, timersListener );
			loadImage( nv21Image );
			_recognitionData.loadPatterns( this, _configuration );
			_recognitionData.loadDictionaries( this, _configuration );
			_recognitionData.loadKeywords( this, _configuration );
			Object recognitionResult = nativeRecognizeBusinessCardOnImage();
			checkRecognitionResult( recognitionResult );
			MocrBusinessCard res = ( MocrBusinessCard )recognitionResult;
			storeContext( res );
			return res;
		} finally {
			resetObjectState();
		}
	}

	/**
	 * Direct native passthrough that does not claim the context state.
	 */
	public void  detectColorsInTextAreas( MocrTextAreasOnPhoto textAreas ) {
    	nativeDetectColorsInTextAreas( textAreas );
    }

    public boolean isSearchSmallTextModeEnabled() { return nativeIsSearchSmallTextModeEnabled(); }

	/**
	 * The merged areas get this context attached only when a result object comes back.
	 */
	public FullTextFrameMergerResult fullTextFrameMergerGetResultAsAreasOnPhoto() throws BadLicenseException {
    	FullTextFrameMergerResult result = nativeFullTextFrameMergerGetResultAsAreasOnPhoto();
		checkRecognitionResult( result );
		if( result != null ) {
			storeContext( result._areas );
		}
    	return result;
	}
	
    /**
     * Creates the native context.
     */
    private native boolean tryToInstantiateNativeContext();

	public native boolean nativeSetPatterns( long digitsPatternsFile,
											 long latinPatternsFile,
											 long symbolsPatternsFile,
											 long wordsPatternsFile,
											 long hyphensPatternsFile );

	public native boolean nativeSetFindTextPatterns( long digitsPatterns, long symbolsPatterns );
    
    public native boolean nativeSetDictionaries( long[] dictionariesFile );

    public native boolean nativeSetKeywords( long[] keywordsFile );

	/**
	 * READY becomes BUSY through trySetContextState, BUSY returns to READY through
	 * resetContextState, and destroy sets DESTROYED. No method here leaves DESTROYED.
	 */
	private static enum ContextState {
    	READY,
    	BUSY,
    	DESTROYED;
	}

    private native void nativeSetTranslationDictionary( long translationDictionaryPtr );
    
    private native void nativeSetRecognitionMode( int recognitionMode );
	private native void nativeSetRecognizerThreadsCount( int recognizerThreadsCount );

    /**
     * Called once by loadImage(Bitmap) before any chunk is pushed. It returns false when the
     * native image cannot be allocated.
     */
    private native boolean initFineImage( int width, int height, int sourceResolution );

    /**
     * Receives row blocks from top to bottom. The row count tells how much of the reused int
     * buffer is valid.
     */
    private native boolean pushFineImageChunk( int thisChunkMaxLinesCount, int[] rgbaLine );

    /**
     * Returns the packed shift that performFastMotionEstimation decodes.
     */
    private native int nativeFastMotionEstimation();

    private native Object nativePerformMotionCorrection( MocrTextAreasOnPhoto textAreas, boolean resetReference );
	private native Object nativePerformMotionCorrectionWithContext(
		MocrTextAreasOnPhoto textAreas,
		boolean resetReference,
		int weight
	);
	private native void nativePerformMotionCorrectionFreeContext();
	private native void nativePerformMotionCorrectionSetCurrentFrameAsNewReference();

	/**
	 * Current and reference slots are used by the motion methods, and loadVideoFrame by the NV21
	 * recognition path. Each returns false when loading fails.
	 */
	private native boolean loadCurrentVideoFrame(
		ByteBuffer nv21Buffer,
		int bufferOffset,
		int nv21Width,
		int nv21Height,
		int rotationType,
		int dpi
	);

	private native boolean loadReferenceVideoFrame(
		ByteBuffer nv21Buffer,
		int bufferOffset,
		int nv21Width,
		int nv21Height,
		int rotationType,
		int dpi
	);

	private native boolean loadVideoFrame(
		ByteBuffer nv21Buffer,
		int bufferOffset,
		int nv21Width,
		int nv21Height,
		int rotationType,
		int dpi
	);

    /**
     * Like the other recognition entry points below, returns either a result object or a String
     * error for checkRecognitionResult.
     */
    private native Object nativeExtractBarcodesOnImage();

    private native Object nativeFindTextOnImage( boolean performSkew );

    private native Object nativeHasTextOnImage();

    private native boolean nativeIsSearchSmallTextModeEnabled();

    private native Object nativeRecognizeTextOnImage();
    
    private native Object nativeRecognizeTextOnImageRegion();

    private native Object nativeRecognizeTextRegion();

    private native Object nativeRecognizeBarcodeOnImage();
    
    private native Object nativeRecognizeBusinessCardOnImage();


    private native void nativeDetectColorsInTextAreas( MocrTextAreasOnPhoto textAreas );

    private native int nativeEstimateFrameQuality(
		NV21Image nv21Frame,
		int sourceResolution,
		int sourceX,
		int sourceY,
		int[] rect
	);

    private native void nativeSetImageProcessingOptions( int flags );

    private native void nativeSetBarcodeTypes( int barcodeTypes, boolean detectOrientation );

    private native void nativeSetDefaultCodePage( int codePages );

    private native void nativeSetUnknownLetter( char unknownLetter );

    private native void nativeSetConfidenceLevel( int confidenceLevel );

	/**
	 * customSearchRegion is null when no region is configured; otherwise it holds four ints per
	 * rectangle.
	 */
	private native void nativeSetFineFindTextParams(
		int findMultipleAreasMode,
		boolean verticalTextProhibited,
		int verticalEuropeanRotation,
		int[] customSearchRegion,
		int findTextExtendedOptions
	);

	/**
	 * Receives the flat left, top, right, bottom array built by setImageRegion.
	 */
	private native void nativeSetImageRegion( int[] imageRegion );

	private native void nativeSetBlockAttributes( int attributes );

	/**
	 * Receives ids in the configuration set's iteration order. loadConfiguration treats false as
	 * an allocation failure.
	 */
	private native boolean nativeSetLanguages( int[] recognitionLanguages );

    private native void nativeLoadImage( InputStream imageFile,
										 int imageTopX,
										 int imageTopY,
										 int imageBottomX,
										 int imageBottomY,
										 int flags,
										 int overrideResolution,
										 boolean useOriginalImageResolution )
		throws OutOfNativeMemoryException;
    
    private native Object nativeTranslateText( String sourceText, RecognitionManager.InternalTranslationResult result );

    /**
     * Called only from destroy, after the state is DESTROYED and no operation is BUSY.
     */
    private native void destroyNativeContextInstance();

    public native void nativeFreeObject( NativeObject object );

    /**
     * Frame-merger calls are made directly by callers and are not wrapped by the context state
     * claim.
     */
    public native FullTextFrameMergerResult nativeFullTextFrameMergerGetResult();
	public native FullTextFrameMergerResult nativeFullTextFrameMergerGetResultAsAreasOnPhoto();

    public native void nativeFullTextFrameMergerAddLayout(
		MocrLayout fullTextRecognitionResultOnBlock, int frameIndex
	);
	public native void nativeFullTextFrameMergerAddTextAreas(
		MocrTextAreasOnPhoto textAreasOnPhoto, int frameIndex
	);

	public native void nativeCreateFullTextFrameMergerWithParams(
		Rect rect,
		MocrCharacter[][] checkPattern,
		Rect[] searchRegion,
		String translitRegex,
		boolean transliPersistent,
		long languages,
		int charactersSet
	);

	public native void nativeBusinessCardFrameMergerAddFrame( MocrBusinessCard businessCard );

	public native BusinessCardFrameMergerResult nativeBusinessCardFrameMergerGetResult();

	public native void nativeCalculateFieldQuadrangle( int []inputPoint, int []references );

}
