package com.mitavik.mobile.ocr4;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.mitavik.mobile.ocr4.layout.MocrBarcode;
import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;
import com.mitavik.mobile.ocr4.layout.MocrImageRegion;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Recognition manager provides access to the OCR functionality,
 * including image and video recognition and translation.
 *
 * @see RecognitionContext
 */
public final class RecognitionManagerImpl extends RecognitionContextHolderImpl implements RecognitionManager {

    /**
     * The number of points in a field quadrangle. The input of
     * {@link #calculateFieldQuadrangle(Point[])} must hold a multiple of this number of points,
     * and the method returns this number of points.
     */
    public static final int FIELD_QUADRANDLE_SIZE = 4;

    /**
     * Receives timing results for stages of image processing; the name identifies the stage and
     * time is the value reported for it.
     */
    interface TimersListener {
        public void onTimerResult(String name, int time);
    }
    
	/**
	 * May be null; it is passed unchanged to every recognition call, so a null listener simply
	 * means no timing results are requested.
	 */
	public TimersListener _timersListener;

	/**
	 * Fixed at construction and passed to every context call, so all operations of one manager
	 * share the same configuration.
	 */
	public final RecognitionConfiguration _recognitionConfiguration;
    
    /**
     * Read by translate() on each call, so setDictionary() affects only later translations. Null
     * until setDictionary() is called.
     */
    public String translationDictionaryName;
    
    /**
     * Only stores the configuration; the recognition context itself is reached through
     * getContext() from the holder base class.
     */
    public RecognitionManagerImpl(RecognitionConfiguration recognitionConfiguration)
        throws BadLicenseException {
        _recognitionConfiguration = recognitionConfiguration;
    }

    /**
     * Fits given border rough outline of document to detection field.
     * 
     * @param userSetPoints Input array, its length must be a multiple of
     *            {@link #FIELD_QUADRANDLE_SIZE}.
     * @return Resulting detection area of {@link #FIELD_QUADRANDLE_SIZE} points.
     */
    @Override
    public Point[] calculateFieldQuadrangle(Point[] userSetPoints) {
        // Rejects lengths that are not a multiple of 4, such as 5 or 6 points. An empty array
        // passes this check and is still handed to the native call.
        if ( userSetPoints.length % FIELD_QUADRANDLE_SIZE != 0)
            throw new IllegalArgumentException();

        // Flattens the points to x,y pairs for the native call. For example, 8 points become 16
        // ints: x0, y0, x1, y1, and so on.
        int[] fixedPoints = new int[userSetPoints.length * 2];
        for (int i = 0; i < userSetPoints.length; i++) {
            fixedPoints[2 * i] = userSetPoints[i].x;
            fixedPoints[2 * i + 1] = userSetPoints[i].y;
        }
        // The native side fills exactly one quadrangle: 4 points times 2 coordinates, so 8 ints,
        // whatever the input length.
        int[] correctedPoints = new int[8];

        // The native code writes its result into correctedPoints; the return value is not used.
        getContext().nativeCalculateFieldQuadrangle(fixedPoints, correctedPoints);
        
        // Rebuilds Point objects from the pairs, so point i is (correctedPoints[2i],
        // correctedPoints[2i+1]).
        Point[] correctedUserSetPoints = new Point[FIELD_QUADRANDLE_SIZE];
        
        for(int i = 0; i < FIELD_QUADRANDLE_SIZE; i++)
        	correctedUserSetPoints[i] = new Point(correctedPoints[2 * i], correctedPoints[2 * i + 1]);
        
        return correctedUserSetPoints;
    }

    /**
     * Recognizes text layout in an image loaded from the stream.
     */
    @Override
	public MocrLayout recognizeText(InputStream imagePath,
	        ImageLoadingOptions loadingOptions, RecognitionCallback recognitionCallback)
            throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
        // The stream is handed on as is; this method neither closes nor rewinds it.
        return getContext().recognizeText(_recognitionConfiguration, imagePath, loadingOptions, recognitionCallback, _timersListener);
    }

    /**
     * Like {@link #recognizeText(Bitmap, RecognitionCallback)} but allows setting
     * {@link Rect} region of frame to recognize and returns {@link MocrLayout}
     */
    @Override
    public MocrLayout recognizeTextRegion(Bitmap image, MocrImageRegion regionRect, RecognitionCallback recognitionCallback, int imageRotation)
        throws BadLicenseException, IllegalStateException, IOException {
        // Argument order differs from the interface signature: imageRotation is passed before the
        // callback.
        return getContext().recognizeTextRegion(_recognitionConfiguration, image, regionRect, imageRotation, recognitionCallback, _timersListener);
    }
    
    /**
     * Like {@link #recognizeText(NV21Image, RecognitionCallback)} but allows setting
     * {@link Rect} region of frame to recognize and returns {@link MocrLayout}
     */
    @Override
    public MocrLayout recognizeText(NV21Image videoFrame, MocrImageRegion regionRect, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
        // The region limits recognition to part of the NV21 video frame; the rest of the frame is
        // ignored.
        return getContext().recognizeText(_recognitionConfiguration, videoFrame, regionRect, recognitionCallback, _timersListener);
    }

    /**
     * Like {@link #recognizeText(Bitmap, RecognitionCallback)} but allows setting
     * a region of the image to recognize.
     */
    @Override
    public MocrLayout recognizeText(Bitmap image, MocrImageRegion regionRect, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException {
        // Same as the whole-bitmap variant except that only regionRect is recognized.
        return getContext().recognizeText(_recognitionConfiguration, image, regionRect, recognitionCallback, _timersListener);
    }
    
    /**
     * @see #recognizeBusinessCard(Bitmap, RecognitionCallback)
     */
    @Override
	public MocrBusinessCard recognizeBusinessCard(Bitmap image, RecognitionCallback recognitionCallback)
            throws BadLicenseException, IllegalStateException, IOException {
        return getContext().recognizeBusinessCard(_recognitionConfiguration, image, recognitionCallback, _timersListener);
    }
    
    /**
     * @see #recognizeBusinessCard(Bitmap, RecognitionCallback)
     */
    @Override
	public MocrBusinessCard recognizeBusinessCard(InputStream imagePath,
	        ImageLoadingOptions loadingOptions, RecognitionCallback recognitionCallback)
            throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
        return getContext().recognizeBusinessCard(_recognitionConfiguration, imagePath, loadingOptions, recognitionCallback, _timersListener);
    }

    /**
     * @see #recognizeBarcode(Bitmap, RecognitionCallback)
     */
    @Override
	public MocrBarcode recognizeBarcode(Bitmap image, RecognitionCallback recognitionCallback)
            throws BadLicenseException, IllegalStateException, IOException {
        return getContext().recognizeBarcode(_recognitionConfiguration, image, recognitionCallback, _timersListener);
    }

    /**
     * @see #recognizeBarcode(Bitmap, RecognitionCallback)
     */
    @Override
	public MocrBarcode recognizeBarcode(InputStream imagePath,
	        ImageLoadingOptions loadingOptions, RecognitionCallback recognitionCallback)
            throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException {
        return getContext().recognizeBarcode(_recognitionConfiguration, imagePath, loadingOptions, recognitionCallback, _timersListener);
    }

    /**
     * Reports the mode state held by the shared context, not by this manager's configuration.
     */
    @Override
    public boolean isSearchSmallTextModeEnabled() {
    	return getContext().isSearchSmallTextModeEnabled();
    }
    
    /**
     * Locates text areas without recognizing them; the result can be passed to
     * detectColorsInTextAreas().
     */
    @Override
	public MocrTextAreasOnPhoto findTextOnPhoto(Bitmap image, RecognitionCallback recognitionCallback)
            throws BadLicenseException, IllegalStateException, IOException{
        return getContext().findTextOnPhoto(_recognitionConfiguration, image, recognitionCallback, _timersListener);
    }

    /**
     * Updates the given text areas through the context; it takes no configuration and no callback.
     */
    @Override
    public void detectColorsInTextAreas(MocrTextAreasOnPhoto textAreas) {
        getContext().detectColorsInTextAreas(textAreas);
    }
    
    /**
     * fullAreas is passed straight to the context and selects which kind of areas are returned.
     */
    @Override
    public MocrTextAreasOnPhoto findTextOnVideo(NV21Image videoFrame, boolean fullAreas, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException  {
        return getContext().findTextOnVideo(_recognitionConfiguration, videoFrame, fullAreas, recognitionCallback, _timersListener);
    }

	/**
	 * Returns a Rect rather than a boolean; its meaning is decided by the context.
	 */
	@Override
    public Rect hasTextOnVideo(NV21Image videoFrame, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
        return getContext().hasTextOnVideo(_recognitionConfiguration, videoFrame, recognitionCallback, _timersListener);
    }
    
    @Override
    public MocrBusinessCard recognizeBusinessCard(NV21Image videoFrame, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
        return getContext().recognizeBusinessCard(_recognitionConfiguration, videoFrame, recognitionCallback, _timersListener);
    }
    
    /**
     * Extracts barcode image from the photo.
     * 
     * @param photoPath Stream of a photo to be processed
     * @param loadingOptions Basic options for loading image.
     * @param recognitionCallback Is used for cancelling image recognition
     * @return RecognitionLayout object of the extracted barcode image
     * @throws ImageLoadingFailedException if image loading is failed
     * @throws BadLicenseException if OCR library license is invalid
     * @throws IllegalStateException if RecognitionManager isn't initialized
     *  yet or destroyed already 
     * @throws IOException if image processing failed
     */
    @Override
	public MocrLayout extractBarcodes(InputStream photoPath,
	        ImageLoadingOptions loadingOptions, RecognitionCallback recognitionCallback)
        throws ImageLoadingFailedException, BadLicenseException, IllegalStateException,
               IOException {
        return getContext().extractBarcodes(_recognitionConfiguration, photoPath, loadingOptions, recognitionCallback, _timersListener);
    }
    
    /**
     * Extracts barcode image from the photo.
     * 
     * @param photo The photo to be processed
     * @param recognitionCallback Is used for cancelling image recognition
     * @return RecognitionLayout object of the extracted barcode image
     * @throws BadLicenseException if OCR library license is invalid
     * @throws IllegalStateException if RecognitionManager isn't initialized
     *  yet or destroyed already 
     * @throws IOException if image processing failed
     */
    @Override
    public MocrLayout extractBarcodes(Bitmap photo, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException {
        return getContext().extractBarcodes(_recognitionConfiguration, photo, recognitionCallback, _timersListener);
    }

    /**
     * Extracts barcode image from the photo.
     * 
     * @param videoFrame The frame to be processed
     * @param recognitionCallback Is used for cancelling image recognition
     * @return RecognitionLayout object of the extracted barcode image
     * @throws ImageLoadingFailedException if image loading is failed
     * @throws BadLicenseException if OCR library license is invalid
     * @throws IllegalStateException if RecognitionManager isn't initialized
     *  yet or destroyed already 
     * @throws IOException if image processing failed
     */
    @Override
    public MocrLayout extractBarcodes(NV21Image videoFrame, RecognitionCallback recognitionCallback)
        throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException {
        return getContext().extractBarcodes(_recognitionConfiguration, videoFrame, recognitionCallback, _timersListener);
    }

    /**
     * Variant that takes a number of pyramid levels to skip; the other arguments match
     * performMotionCorrection().
     */
    @Override
    public Boolean performMotionCorrectionWithContext(NV21Image c, NV21Image p, MocrTextAreasOnPhoto textAreas,
    		boolean isPhotoAtWaitingMode, int numberOfPyramidLevelsToSkip) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
    	return getContext().performMotionCorrectionWithContext(_recognitionConfiguration, c, p, textAreas,
    			isPhotoAtWaitingMode, numberOfPyramidLevelsToSkip);
    }

    /**
     * Performs motion correction between two neighbor frames.
     *
     * @param c First of neighbor frames to be processed
     * @param p Second of neighbor frames to be processed
     * @param textAreas List of areas which have text to be recognized
     * @param isPhotoAtWaitingMode Used to determine whether photo has to be done or not
     * @throws BadLicenseException The processing license is not valid
     * @throws IllegalStateException Current state of the recognition manager
     * doesn't allow processing
     * @throws ImageLoadingFailedException Failed to load the specified image
     */
    @Override
    public Boolean performMotionCorrection(NV21Image c, NV21Image p, MocrTextAreasOnPhoto textAreas, boolean isPhotoAtWaitingMode)
    		throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
    	// Motion correction keeps state between calls in the context, so frames must be supplied
    	// in sequence.
    	return getContext().performMotionCorrection(_recognitionConfiguration, c, p, textAreas, isPhotoAtWaitingMode);
    }

    /**
     * Sets current frame as new reference for motion correction
     */
    @Override
    public void performMotionCorrectionSetCurrentFrameAsNewReference() {
    	// Resets the motion-correction reference held in the shared context; it affects every
    	// later correction call.
    	getContext().performMotionCorrectionSetCurrentFrameAsNewReference();
    }

	/**
	 * Takes no text areas and no callback; it returns only a point estimate from the two frames.
	 */
	@Override
	public Point performFastMotionEstimation(NV21Image c, NV21Image p) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException {
		return getContext().performFastMotionEstimation(_recognitionConfiguration, c, p);
	}

	/**
	 * Releases motion-correction state in the context; call it when a frame sequence ends.
	 */
	@Override
	public void performMotionCorrectionFreeContext() {
		getContext().performMotionCorrectionFreeContext();
	}

    /**
     * Sets internal timers listener which will be used for getting results for different parts
     * of image processing.
     *
     * @param listener The listener for timers results.
     */
    public void setTimersListener(TimersListener listener) {
    	// Not synchronized: calls that start after this point use the new listener, while calls
    	// already running keep the old one.
    	_timersListener = listener;
    }
    
    /**
     * Estimates quality for the given frame.
     * 
     * @param videoFrame The frame to be processed
     * @param lowerLimitToExitEarly Limit value at which processing will be stopped and
     *  found value will be returned (possibly lower than real one).
     * @return Estimated quality.
     */
    @Override
	public int estimateFrameQuality(NV21Image videoFrame, int lowerLimitToExitEarly, int upperLimitToExitEarly, Rect imageBorders) 
		throws IllegalStateException, ImageLoadingFailedException {
    	// Both early-exit limits are passed through; the returned value can stop short of the true
    	// quality once a limit is hit.
    	return getContext().estimateFrameQuality(_recognitionConfiguration, videoFrame, lowerLimitToExitEarly, upperLimitToExitEarly, imageBorders);
    }

	@Override
	public RecognitionConfiguration getRecognitionConfiguration() {
	    // Returns the same instance given to the constructor, so changes made through it affect
	    // this manager.
	    return _recognitionConfiguration;
	}

	@Override
	public MocrLayout recognizeText(NV21Image videoFrame,
	        RecognitionCallback recognitionCallback) throws BadLicenseException,
            IllegalStateException, IOException, ImageLoadingFailedException {
        return getContext().recognizeText(_recognitionConfiguration, videoFrame, recognitionCallback, _timersListener);
	}

	@Override
	public MocrLayout recognizeText(Bitmap image,
	        RecognitionCallback recognitionCallback) throws BadLicenseException,
            IllegalStateException, IOException {
        return getContext().recognizeText(_recognitionConfiguration, image, recognitionCallback, _timersListener);
	}
	
	/**
	 * Only stores the name; nothing is loaded or checked until translate() is called.
	 */
	@Override
	public void setDictionary(String fileName) {
	    translationDictionaryName = fileName;
	}
	
	@Override
	public String translate(String text, InternalTranslationResult result) throws IOException {
	    // Uses the dictionary name set most recently, which may still be null.
	    return getContext().translateText(text, translationDictionaryName, result);
	}

	@Override
	public void setRecognizerThreadsCount(int threadsCount) throws IllegalStateException {
	    // Throws IllegalStateException when the context state does not allow changing the thread
	    // count.
	    getContext().setRecognizerThreadsCount(threadsCount);
	}
}
