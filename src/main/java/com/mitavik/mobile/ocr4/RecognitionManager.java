package com.mitavik.mobile.ocr4;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.mitavik.mobile.ocr4.layout.MocrBarcode;
import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;
import com.mitavik.mobile.ocr4.layout.MocrImageRegion;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrPrebuiltLayoutInfo;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface of the recognition manager.
 */
public interface RecognitionManager extends RecognitionContextHolder {
  /**
   * Additional output of translate().
   */
  class InternalTranslationResult {
    /**
     * For each position this holds the index that translate() mapped it to; the contents are
     * filled by the implementation.
     */
    public int[] mapping;
  }

  /**
   * A warning is passed with every progress report; NoWarning means nothing to report.
   */
  enum RecognitionWarning {
    /**
     * No warning.
     */
    NoWarning,
    /**
     * The recognition takes too much time.
     */
    SlowRecognition,
    /**
     * Probably the image is bad (text is poorly readable, noise, inverted colors etc.).
     */
    ProbablyBadImage,
    /**
     * Probably a picture written not in one of the selected languages.
     */
    ProbablyWrongLanguages,
    /**
     * Most likely a picture written not in one of the selected languages.
     */
    SureWrongLanguages,
    /**
     * Text is too small, that can affect recognition quality.
     */
    SmallTextSize,
    /**
     * Text is too large, that can affect recognition quality.
     */
    LargeTextSize,
    /**
     * A warning of a kind this version does not know.
     */
    UnknownWarning
  }

  /**
   * Zero-indexed rotation type.
   */
  enum RotationType {
    /**
     * Original image
     */
    NO_ROTATION,
    /**
     * Rotated 90 degrees clockwise
     */
    CLOCKWISE,
    /**
     * Rotated 180 degrees clockwise
     */
    UPSIDE_DOWN,
    /**
     * Rotated 270 degrees clockwise
     */
    COUNTERCLOCKWISE
  }
  
  /**
   * The callbacks may be called during a recognition call; returning false from
   * onRecognitionProgress asks to stop the recognition.
   */
  interface RecognitionCallback {
    /**
     * Reports about image rotation detection results
     * @param rotationType - detected rotation type for the image
     */
    void onRotationTypeDetected(RotationType rotationType);
    
    /**
     * Reports about recognition progress.
     *
     * @param percentage Recognition progress percentage.
     * @param warning Possible warning
     * @return Returns true if recognition should be continued, or false else.
     */
    boolean onRecognitionProgress(int percentage, RecognitionWarning warning);

    /**
     * Prebuilt words information
     * @param info Structure for putting prebuilt words information into.
     */
    void onPrebuiltWordsInfoReady(MocrPrebuiltLayoutInfo info);
  }
    
  /**
   * These values are single-bit flags and can be combined with bitwise OR, for example 1 | 4 = 5
   * for trusting small distortions and expecting capitals; they go in extendedOptionsFlags of
   * recognizeTextRegion.
   */
  class FindTextExtendedOptionsFlags {
    public static final int TRUST_MODEL_OF_SMALL_DISTORTIONS = 1;
    public static final int USE_MULTIPLE_RECOGNITION = 2;
    public static final int EXPECT_ALL_CAPITALS = 4;
    public static final int EXPECT_DARK_TEXT_ON_LIGHT_BACKGROUND = 8;
    public static final int DISABLE_HIGH_RESOLUTION_IMAGES_DOWNSAMPLING = 16;
    public static final int ENABLE_IMAGE_PREPROCESSING = 32;
    public static final int RECOGNITION_FAST_MODE = 64;
  }

  /**
   * Calculates the position of the given quadrangle on the current frame.
   * @param videoQuad points
   * 0 - top left
   * 1 - top right
   * 2 - bottom right
   * 3 - bottom-left
   * @return estimated position of input quad on the current frame
   */
  public Point[] calculateFieldQuadrangle(Point[] videoQuad);
  
  /**
   * Detects colors in lines
   *
   * @param textOnPhoto - block to analyze
   */
  public void detectColorsInTextAreas(MocrTextAreasOnPhoto textOnPhoto);
  
  /**
   * Estimates quality of the frame specified.
   * @param frame - frame encoded in NV21 in Android camera preview formats 
   * @param languageCode - primary recognition language code
   * @param flags - flags
   * @param region - frame region to estimate
   * @return estimated frame quality
   */
  public int estimateFrameQuality(NV21Image frame, int languageCode, int flags, final Rect region) throws IllegalStateException, ImageLoadingFailedException;
  
  /**
   * Extracts barcodes from the image
   * @param image - input image
   * @param callback - callback for receiving rotation type detection
   * @return layout containing detected barcode (barcodes)
   */
  public MocrLayout extractBarcodes(Bitmap image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Extracts barcodes from the image
   * @param image - input image
   * @param callback - callback for receiving rotation type detection
   * @return layout containing detected barcode (barcodes)
   */
  public MocrLayout extractBarcodes(NV21Image image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;
  
  /**
   * Extracts barcodes from the image
   * @param image - input image specified as input stream
   * @param options - image loading options
   * @param callback - callback for receiving rotation type detection
   * @return layout containing detected barcode (barcodes)
   */
  MocrLayout extractBarcodes(InputStream image, ImageLoadingOptions options, RecognitionCallback callback) throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException;

  /**
   * Finds text areas on the photo
   * @param image - input image
   * @param callback - recognition callback
   * @return found text areas
   */
  public MocrTextAreasOnPhoto findTextOnPhoto(Bitmap image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;

  /**
   * Finds text areas on the video frame
   * @param frame - input frame
   * @param flag - additional option
   * @param callback - recognition callback
   * @return found text areas
   */
  public MocrTextAreasOnPhoto findTextOnVideo(NV21Image frame, boolean flag, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;
  
  /**
   * @return returns current recognition configuration.
   */
  public RecognitionConfiguration getRecognitionConfiguration();
  
  /**
   * Analyzes the frame and quickly estimates where text is located.
   * @param frame - frame to analyze
   * @param callback - recognition callback
   * @return area on the frame where text is expected
   */
  public Rect hasTextOnVideo(NV21Image frame, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;
  
  /**
   * Whether or not special mode for searching small text is currently enabled.
   * @return true if improved mode for searching small text is enabled.
   */
  public boolean isSearchSmallTextModeEnabled();
  
  /**
   * Estimate difference between reference frame and current frame.
   * @param referenceFrame - Reference frame.
   * @param currentFrame - Current frame to estimate translation for.
   * @return returns Horizontal and vertical offset between current and reference frame
   */
  public Point performFastMotionEstimation(NV21Image referenceFrame, NV21Image currentFrame) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException;

  /**
   * Performs motion correction between the given frames.
   *
   * @param textOnFrame - reference frame.
   * @param currentFrame - Current frame to estimate translation for.
   * @param textOnPhoto - block to store optional calculated data
   * @param checkAndAdjustTextOnFrame - skip actual adjustment if false
   * @return result of the motion correction
   */
  public Boolean performMotionCorrection(NV21Image textOnFrame, NV21Image currentFrame, MocrTextAreasOnPhoto textOnPhoto, boolean checkAndAdjustTextOnFrame) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException;

  /**
   * Same as the previous one, but uses a separate internal context
   * @param textOnFrame - reference frame.
   * @param currentFrame - Current frame to estimate translation for.
   * @param textOnPhoto - block to store optional calculated data
   * @param checkAndAdjustTextOnFrame - skip actual adjustment if false
   * @param pointIndex index of unique internal context
   * @return result of the motion correction
   */
  public Boolean performMotionCorrectionWithContext(NV21Image textOnFrame, NV21Image currentFrame, 
                                                    MocrTextAreasOnPhoto textOnPhoto, boolean checkAndAdjustTextOnFrame, 
                                                    int pointIndex) throws BadLicenseException, IllegalStateException, ImageLoadingFailedException;

  /**
   * Explicitly free all internal contexts
   */
  public void performMotionCorrectionFreeContext();
  /**
   * Makes the current frame the reference that later motion correction calls measure against.
   */
  public void performMotionCorrectionSetCurrentFrameAsNewReference();

  /**
   * Recognize barcode in the image
   * @param image - input image
   * @param callback - callback for receiving rotation type detection
   * @return barcode
   */
  public MocrBarcode recognizeBarcode(Bitmap image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Recognize barcode in the image
   * @param image - input image specified as input stream
   * @param options - image loading options
   * @param callback - callback for receiving rotation type detection
   * @return barcode
   */
  MocrBarcode recognizeBarcode(InputStream image, ImageLoadingOptions options, RecognitionCallback callback) throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Recognize business card on the image
   * @param image - input image
   * @param callback - callback for receiving rotation type detection
   * @return layout containing business card
   */
  public MocrBusinessCard recognizeBusinessCard(Bitmap image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Recognize business card on the image
   * @param image - input image
   * @param callback - callback for receiving rotation type detection
   * @return layout containing business card
   */
  public MocrBusinessCard recognizeBusinessCard(NV21Image image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;
  
  /**
   * Recognize business card on the image
   * @param image - input image specified as input stream
   * @param options - image loading options
   * @param callback - callback for receiving rotation type detection
   * @return layout containing business card
   */
  MocrBusinessCard recognizeBusinessCard(InputStream image, ImageLoadingOptions options, RecognitionCallback callback) throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Recognize text in the image
   * @param bitmap - input image as bitmap
   * @param callback - callback for receiving rotation type detection
   * @return layout containing text
   */
  public MocrLayout recognizeText(Bitmap bitmap, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Recognize text in the image
   * @param image - input image specified as input stream
   * @param options - image loading options
   * @param callback - callback for receiving rotation type detection
   * @return layout containing text
   */
  MocrLayout recognizeText(InputStream image, ImageLoadingOptions options, RecognitionCallback callback) throws ImageLoadingFailedException, BadLicenseException, IllegalStateException, IOException;

  /**
   * Recognize text in the image
   * @param bitmap - input image as Bitmap
   * @param region - region of interest for the image
   * @param callback - callback for receiving rotation type detection
   * @return layout containing text
   */
  MocrLayout recognizeText(Bitmap bitmap, MocrImageRegion region, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException;

  /**
    * Recognize text in the image as an NV21 frame
    * @param image - input image
    * @param callback - callback for receiving rotation type detection
    * @return layout containing recognized text
    */
   MocrLayout recognizeText(NV21Image image, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;

  /**
    * Recognize text in the image as an NV21 frame
    * @param image - input image
    * @param region - region of interest for the image
    * @param callback - callback for receiving rotation type detection
    * @return layout containing recognized text
    */
   MocrLayout recognizeText(NV21Image image, MocrImageRegion region, RecognitionCallback callback) throws BadLicenseException, IllegalStateException, IOException, ImageLoadingFailedException;
   
  /**
   * Recognizes text from a specified region on photo
   *
   * @param bitmap - original photo
   * @param region - region of the original photo
   * @param callback - recognition callback
   * @param extendedOptionsFlags - extended options flags
   *
   * @return recognized layout
   */
  public MocrLayout recognizeTextRegion(Bitmap bitmap, MocrImageRegion region, RecognitionCallback callback, int extendedOptionsFlags) throws BadLicenseException, IllegalStateException, IOException;
  
  /**
   * Set dictionary for recognition config
   */
  public void setDictionary(String dictionary);
  
  /**
   * Hint engine what number of recognizer threads is optimal
   *
   * @param count optimal recognition threads count
   */
  void setRecognizerThreadsCount(int count);
  
  /**
   * Translates text
   *
   * @param text - text to be translated
   * @param result - additional translation output
   * @return translated text
   */
  public String translate(String text, RecognitionManager.InternalTranslationResult result) throws IOException;
}
