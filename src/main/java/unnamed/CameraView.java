package unnamed;

/**
 * Rendering contract for the camera screen. Each method updates one aspect of what is displayed.
 */
public interface CameraView
{
  boolean isCameraActive();
  
  void showCameraPreview(ScreenEvent event);
  
  void showCapturedImage(AlbumType albumType);
  
  void showFlashState(ScreenEntry entry);
  
  void showOrientation(SortOrder sortOrder);
  
  void showRecognitionResult(RecognitionResult result);
  
  void hideCapturedImage(AlbumType albumType);
}
