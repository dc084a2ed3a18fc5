/*
 * Runs a continuous text-capture loop over camera frames. Each worker pulls NV21 images, asks a
 * RecognitionManager to find or recognize text, optionally feeds the result into a shared
 * full-text frame merger, and reports text lines with a stability status to the registered
 * callback. Setters that affect the manager or merger call invalidate(). Workers rebuild their
 * manager whenever the service's invalidateCounter differs from their own copy, and doInvalidate
 * closes the merger. When a Surface is set before start, a RenderScript writer converts NV21
 * frames to RGBA for it; with recognition disabled, workers only pull frames at a fixed pace and
 * report empty results.
 */
package com.mitavik.mobile.rtr;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicResize;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;
import android.util.Log;
import android.view.Surface;

import com.mitavik.mobile.ocr4.BadLicenseException;
import com.mitavik.mobile.ocr4.FrameMergerResult;
import com.mitavik.mobile.ocr4.FrameMergerResult.MergeConfidenceStatus;
import com.mitavik.mobile.ocr4.FullTextFrameMerger;
import com.mitavik.mobile.ocr4.FullTextFrameMergerResult;
import com.mitavik.mobile.ocr4.IRecognitionLanguage;
import com.mitavik.mobile.ocr4.ImageLoadingFailedException;
import com.mitavik.mobile.ocr4.NV21Image;
import com.mitavik.mobile.ocr4.RecognitionLanguage;
import com.mitavik.mobile.ocr4.RecognitionManager;
import com.mitavik.mobile.ocr4.RecognitionManager.RecognitionWarning;
import com.mitavik.mobile.ocr4.UserRecognitionLanguage;
import com.mitavik.mobile.ocr4.layout.MocrCharacter;
import com.mitavik.mobile.ocr4.layout.MocrLayout;
import com.mitavik.mobile.ocr4.layout.MocrTextAreaOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;
import com.mitavik.mobile.ocr4.layout.MocrTranslationSegment;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TextCaptureService extends RecognitionService
  implements ITextCaptureService, ITextCaptureService.ExtendedSettings
{
  /**
   * Suffix the first line of a custom-language config must carry; it is stripped before the name
   * is stored as the pattern filename.
   */
  public static final String PATTERN_FILE_EXTENSION = ".rom";
  /**
   * Index of the worker that last claimed tracking in the translation scenario, or -1 when none;
   * volatile because each worker thread reads and writes it.
   */
  public volatile int token;
  /**
   * Shared by all workers: created lazily under the service lock in findText, then closed and
   * nulled by doInvalidate and doOnStop so the next frame rebuilds it.
   */
  public FullTextFrameMerger merger;
  public boolean enableVerticalTextCJK;
  public boolean enableFrameMerging;
  public boolean enableRecognition;
  /**
   * When true, findText runs full recognizeText and gets a layout instead of the lighter
   * findTextOnVideo pass.
   */
  public boolean enableDocumentAnalysisToFindText;

  
  
  
  
  
  /**
   * Created once in the constructor and shared by both RenderScript helper classes below.
   */
  public RenderScript renderScript;
  
  /**
   * A negative value selects the 300 ms default used by saveVideoFrames.
   */
  public int saveVideoFramesIntervalMs;
  
  /**
   * Starts as English only; setRecognitionLanguage rejects an empty set, so it is never empty.
   */
  public HashSet<RecognitionLanguage> languages;
  /**
   * Both custom-language fields are null unless a custom config was accepted, and they are always
   * assigned together.
   */
  public HashSet<IRecognitionLanguage> userLanguages;
  public String userLanguagesPatternFilename;
  
  /**
   * When non-null at start, doBeforeStart builds the writer, and postOnProcessed calls the
   * callback directly on the worker thread instead of posting it to the handler.
   */
  public Surface surface;
  public Nv21ToSurfaceWriter writer;
  
  /**
   * Null means plain-text output; a name switches the output to translation segments and is handed
   * to merger creation.
   */
  public String translationDictionaryName;

  /**
   * Defaults enable every feature except document analysis, with no custom languages and English
   * only; the RenderScript context is created from the given Context here.
   */
  public TextCaptureService(Context context, EngineImpl engine, IRecognitionService.Callback callback)
  {
    super(context, engine, callback);
    
    token = -1;
    enableVerticalTextCJK = true;
    enableFrameMerging = true;
    enableRecognition = true;
    enableDocumentAnalysisToFindText = false;
    
    saveVideoFramesIntervalMs = -1;
    
    languages = new HashSet<>(1);
    languages.add(RecognitionLanguage.English);
    
    userLanguages = null;
    userLanguagesPatternFilename = null;
    
    renderScript = RenderScript.create(context);
  }
  
  /**
   * Parses a newline-separated config: a pattern filename ending in ".rom", then one "name:id" or
   * "name:id:NoDictionary" line per language. For example, "lang.rom\nFoo:5\nBar:7:NoDictionary"
   * stores "lang" with language 5 named "Foo" and language 7 with a null dictionary name.
   */
  private void setCustomRecognitionLanguages(String languages) {
    String[] tokens = languages.split("\\n");
    // Java's split drops trailing empty strings, so "lang.rom\n" also yields one token and is
    // rejected.
    if (tokens.length < 2)
      throw new IllegalArgumentException("Wrong language config: no language selected or rom file presented");
    
    String filename = tokens[0];
    if (!filename.endsWith(PATTERN_FILE_EXTENSION))
      throw new IllegalArgumentException("Wrong patterns file name");
    // For example, "lang.rom" becomes "lang".
    filename = filename.substring(0, filename.length() - PATTERN_FILE_EXTENSION.length());
    
    HashSet<IRecognitionLanguage> userLanguages = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    
    for (int i = 1; i < tokens.length; i++) {
      String[] desc = tokens[i].split(":");
      // The reported index i counts language lines from 1, not counting the filename line.
      if (desc.length < 2 || desc.length > 3)
        throw new IllegalArgumentException(
            String.format("Wrong numbers of tokens in language described in line %d", i));
      
      Integer id;
      try {
        // A non-numeric id raises NumberFormatException, which is rethrown below as
        // IllegalArgumentException with the line index.
        id = Integer.valueOf(desc[1]);
      } catch (NumberFormatException e) {
        throw new IllegalArgumentException(
            String.format("Wrong language id described in line %d", i));
      }
      
      boolean useDictionary;
      if (desc.length == 3) {
        // Only the exact word "NoDictionary" is accepted as a third field; it makes the language
        // carry a null dictionary name.
        if (!desc[2].equals("NoDictionary"))
          throw new IllegalArgumentException(
              String.format("Wrong language description in line %d", i));
        useDictionary = false;
      } else
        useDictionary = true;
      
      // Ids must be unique across lines; "A:5" followed by "B:5" rejects the whole config.
      if (ids.contains(id))
        throw new IllegalArgumentException("Duplicate language ids");
      ids.add(id);
      
      userLanguages.add(new UserRecognitionLanguage(id, useDictionary ? desc[0] : null));
    }
    
    // Fields are replaced only after every line passed, so a rejected config leaves the previous
    // custom languages in place.
    this.userLanguagesPatternFilename = filename;
    this.userLanguages = userLanguages;
    
    invalidate();
  }
  
  /**
   * Requests a frame merger configured only with the current translation dictionary and no
   * data-capture document type. findText calls it under the service lock, and license or IO
   * failures propagate to the worker loop.
   */
  public void createMerger() throws BadLicenseException, IOException {
    merger = getEngine().instance().getFullTextFrameMerger(
        null,
        null,
        null,
        null,
        null,
        translationDictionaryName,
        FullTextFrameMerger.DataCaptureDocumentType.None,
        null);
  }
  
  @Override
  public void doBeforeStart() {
    super.doBeforeStart();
    
    // The writer is sized to the current width and height, so the surface must be set before start
    // for the translation scenario's surface output to work.
    if (surface != null) {
      // Clearing the token ensures no worker still holds tracking from a previous run.
      token = -1;
      writer = new Nv21ToSurfaceWriter(surface, width, height);  
    }
  }
  
  @Override
  public void doInvalidate()
  {
    // Unlocked check skips locking when no merger exists; the re-check under the service lock
    // matches the lock findText holds while creating the merger and adding frames, so the merger
    // is not closed mid-addFrame.
    if (merger != null) {
      synchronized(this) {
        if (merger != null) {
          merger.close();
          merger = null;
        }
      }
    }
  }
  
  @Override
  public void doOnStop()
  {
    // Same double-checked release as doInvalidate, so a restart creates a fresh merger.
    if (merger != null) {
      synchronized(this) {
        if (merger != null) {
          merger.close();
          merger = null;
        }
      } 
    }
   
    // The writer is rebuilt on the next doBeforeStart if a surface is still set.
    if (writer != null) {
      writer.release();
      writer = null; 
    }
  }
  
  @Override
  public boolean isCJKVerticalTextEnabled()
  {
    return enableVerticalTextCJK;
  }
  
  @Override
  public boolean isFrameMergingEnabled()
  {
    return enableFrameMerging;
  }
  
  @Override
  public boolean isRecognitionEnabled()
  {
    return enableRecognition;
  }
  
  @Override
  public void setCJKVerticalTextEnabled(boolean enable)
  {
    enableVerticalTextCJK = enable;
  }
  
  @Override
  public void setFrameMergingEnabled(boolean enable)
  {
    enableFrameMerging = enable;
  }
  
  @Override
  public void setNamedProperty(String name, Object value)
  {
    if (name == null)
      throw new IllegalArgumentException("Argument 'name' is null");
    
    switch (name) {
    case "CustomRecognitionLanguages": {
        // Null clears the custom languages and reverts to the built-in set; any non-String value
        // is rejected.
        if (value == null) {
          this.userLanguagesPatternFilename = null;
          this.userLanguages = null;
          invalidate();
        } else if (value instanceof String) 
          setCustomRecognitionLanguages((String)value);
        else
          throw new IllegalArgumentException("'Value' argument should be string for 'languages' property");
        break;
      }
      
      case "UseDocumentAnalysisToFindText": {
        // Null turns the option off; a value that is neither null nor Boolean leaves the flag as
        // it was.
        if (value == null)
          enableDocumentAnalysisToFindText = false;
        else if (value instanceof Boolean)
          enableDocumentAnalysisToFindText = (Boolean)value;
        break;
      }
      
      case "SaveVideoFramesIntervalMs": {
        // Null restores -1, which selects the default interval.
        if (value == null)
          saveVideoFramesIntervalMs = -1;
        else if (value instanceof Integer)
          saveVideoFramesIntervalMs = (Integer)value;
        else
          throw new IllegalArgumentException("'Value' argument should be Integer");
        break;
      }
      
      default: {
        // Unrecognized names fall through to the superclass handler.
        super.setNamedProperty(name, value);
        break;
      }
    }
  }
  
  @Override
  public void setRecognitionEnabled(boolean enable)
  {
    enableRecognition = enable;
  }
  
  @Override
  public void setRecognitionLanguage(Language... languages)
  {
    HashSet<RecognitionLanguage> set =
        RecognitionCoreAPI.createSetOfRecognitionLanguages(languages);
    // An empty result is rejected, keeping at least one language configured.
    if (set.size() == 0)
      throw new IllegalArgumentException();
    
    this.languages = set;
    // Workers see the new counter and rebuild their managers with the new set.
    invalidate();
  }
  
  public void setSurface(Surface surface) {
    // The writer is built from this only at the next doBeforeStart, while postOnProcessed checks
    // the field on every frame.
    this.surface = surface;
  }
  
  @Override
  public void setTranslationDictionary(String dictionaryName) {
    translationDictionaryName = dictionaryName;
    // Invalidating closes the merger, so it is recreated with the new dictionary, and workers
    // rebuild their managers.
    invalidate();
  }
  
  @Override
  public Worker doCreateWorker(int index)
  {
    // The index doubles as the worker's token id in the translation scenario.
    return new Worker(index);
  }
  
  @Override
  public ITextCaptureService.ExtendedSettings getExtendedSettings()
  {
    return this;
  }
  
  
  
  
  /**
   * Renders NV21 frames onto a Surface: bytes go into a YUV allocation feeding a YUV-to-RGB
   * intrinsic, whose RGBA output allocation is bound to the surface. Sizes are fixed at
   * construction, so frames must be exactly width by height.
   */
  class Nv21ToSurfaceWriter {
    public Surface surface;
    public Allocation yuvAllocation;
    public Allocation rgbaAllocation;
    public ScriptIntrinsicYuvToRGB scriptIntrinsicYuvToRGB;
    public ByteBuffer buffer;
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public Nv21ToSurfaceWriter(Surface s, int width, int height) {
        scriptIntrinsicYuvToRGB = ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript));
        Type.Builder yuvNv21Type = new Type.Builder(renderScript, Element.YUV(renderScript)).setX(width).setY((height)).setYuvFormat(ImageFormat.NV21);
        yuvAllocation = Allocation.createTyped(renderScript, yuvNv21Type.create(), Allocation.USAGE_SCRIPT);        
        Type.Builder rgbaType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(width).setY(height);
        // USAGE_IO_OUTPUT is what allows setSurface and ioSend; USAGE_SCRIPT lets the intrinsic
        // write into it.
        rgbaAllocation = Allocation.createTyped(renderScript, rgbaType.create(), Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_IO_OUTPUT | Allocation.USAGE_SCRIPT);
        rgbaAllocation.setSurface(s);
        scriptIntrinsicYuvToRGB.setInput(yuvAllocation);
        this.surface = s;
    }
    
    public void copyFrom(ByteBuffer input, int width, int height, boolean invalidate) {
      // Copies the whole backing array, so the buffer must be array-backed and the size of the
      // NV21 frame.
      yuvAllocation.copyFrom(input.array());
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public void copyToSurface() {
      // Conversion must finish before ioSend queues the RGBA contents as the surface's next
      // buffer.
      scriptIntrinsicYuvToRGB.forEach(rgbaAllocation);
      rgbaAllocation.ioSend();
    }
    
    public void release() {
      rgbaAllocation.destroy();
    }
  }
  
  
  
  
  
  /**
   * Shrinks NV21 frames by an integer ratio with a bicubic intrinsic; with a ratio of 1 or less,
   * no RenderScript objects are made and resize copies bytes unchanged. The output buffer is
   * reused, so each call overwrites the previous result.
   */
  private class Nv21Resizer {
    public Allocation yuvAllocation;
    public Allocation resizedYuvAllocation;
    public ScriptIntrinsicResize scriptIntrinsicResize;
    public ByteBuffer buffer;
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public Nv21Resizer(int width, int height, int ratio) {
      if (ratio > 1) {
        scriptIntrinsicResize = ScriptIntrinsicResize.create(renderScript);
        
        Type.Builder yuvType = new Type.Builder(renderScript, Element.YUV(renderScript)).setX(width).setY(height).setYuvFormat(ImageFormat.NV21);
        yuvAllocation = Allocation.createTyped(renderScript, yuvType.create(), Allocation.USAGE_SCRIPT);        
        // Integer division: a width of 641 with ratio 2 gives 320.
        Type.Builder resizedYuvType = new Type.Builder(renderScript, Element.YUV(renderScript)).setX(width / ratio).setY((height / ratio)).setYuvFormat(ImageFormat.NV21);
        resizedYuvAllocation = Allocation.createTyped(renderScript, resizedYuvType.create(), Allocation.USAGE_SCRIPT);
        scriptIntrinsicResize.setInput(yuvAllocation);
      }
      
      // NV21 uses 12 bits per pixel, so 640x480 at ratio 2 gives 640*480*12/8/2/2 = 115200 bytes,
      // which is exactly 320x240 times 1.5.
      buffer = ByteBuffer.allocateDirect(width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 / ratio / ratio);
    }
    
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    public ByteBuffer resize(ByteBuffer input) {
      // Without the intrinsic, the first buffer-length bytes of the input are copied unchanged.
      if (scriptIntrinsicResize != null) {
        yuvAllocation.copyFrom(input.array());
        scriptIntrinsicResize.forEach_bicubic(resizedYuvAllocation);
        resizedYuvAllocation.copyTo(buffer.array());
      } else
        System.arraycopy(input.array(), 0, buffer.array(), 0, buffer.array().length);
      return buffer;
    }
  }
  
  /**
   * Runs on its own thread and keeps a private copy of the service's invalidateCounter to know
   * when to rebuild its manager. The key-frame fields accumulate the average shift between area
   * snapshots under the worker's own lock.
   */
  class Worker extends RecognitionService.Worker
  {
    public int invalidateCounter;
    public Point[] keyPoints;
    public int keyHash;
    public Point[] lastPoints;
    public int dX, dY;

    /**
     * True only while getNextKeyFrame is blocked waiting for a buffer.
     */
    public boolean isWaitingKeyFrame = false;
    
    public Worker(int index)
    {
      super(index);
      invalidateCounter = 0;
      dX = 0;
      dY = 0;
    }
    
    @Override
    public void doWork() throws Exception
    {
      if (enableRecognition)
        findText();
      else
        saveVideoFrames();
    }
    
    /**
     * Takes the low byte as red, the middle byte as green and the high byte as blue, with full
     * alpha: 0x123456 becomes 0xFF563412.
     */
    private int BGR2ARGB(int bgr) {
      return Color.argb(255, (bgr >> 0) & 0xFF, (bgr >> 8) & 0xFF, (bgr >> 16) & 0xFF);
    }
    
    /**
     * Returns the largest squared distance between matching points, so points2 must be at least as
     * long as points1. For example, moves of (2,2) and (3,1) give 8 and 10, so 10 is returned.
     */
    private int calculateMaxSqrShift(Point[] points1, Point[] points2) {
      int max_shift = 0;
      for (int i = 0; i < points1.length; ++i) {
        int dx = points2[i].x - points1[i].x;
        int dy = points2[i].y - points1[i].y;
        int shift = dx * dx + dy * dy;
        if (shift > max_shift) max_shift = shift;
      }
      return max_shift;
    }

    /**
     * Averages the displacement with integer division truncating toward zero: x moves summing to 7
     * over 4 points give dx 1. An empty array would divide by zero, so callers check the length
     * first.
     */
    private Point calculateShift(Point[] points1, Point[] points2) {
      int dx = 0;
      int dy = 0;
      for (int i = 0; i < points1.length; ++i) {
        dx += points2[i].x - points1[i].x;
        dy += points2[i].y - points1[i].y;
      }
      return new Point(dx / points1.length, dy / points1.length);
    }
    
    /**
     * Folds the average shift from the key snapshot to the latest snapshot into dX and dY, then
     * clears both snapshots so the next key starts fresh. Java locks are reentrant, so calling
     * this from updateKey while it holds the same lock is allowed.
     */
    private void calculateKeyFrameTransform() {
      synchronized(this) {
        Point delta = null;
        if (keyPoints != null && lastPoints != null) {
          if (keyPoints.length > 0) {
            delta = calculateShift(keyPoints, lastPoints);
            Log.v("FRAME CORRECTED", String.format("dx=%d dy=%d", delta.x, delta.y));
          }
        }
        
        if (delta != null) {
          dX += delta.x;
          dY += delta.y;
        }
        
        keyPoints = null;
        lastPoints = null;
      }
    }
    
    /**
     * Copies four vertices per area in iteration order, so two snapshots compare point by point
     * only if both have the same areas in the same order.
     */
    private Point[] createSnapshot(MocrTextAreasOnPhoto areas) {
      Point[] points = new Point[areas.getTextAreas().size() * 4];
        int iPoint = 0;
        for(MocrTextAreaOnPhoto area : areas.getTextAreas()) {
          for(int c = 0; c < 4; c++) {
            points[iPoint++] = new Point(area.getQuadrangleVertex(c));
          }
        }
      return points;
    }
    
    /**
     * Loops once per frame: refresh the manager if settings changed, lazily build the merger,
     * detect text, merge under the service lock, attach debug info, convert areas to TextLines and
     * post them. An interrupt ends the loop, a license error is reported and ends it, other errors
     * are reported and the loop continues. The manager is closed on exit.
     */
    private void findText() throws BadLicenseException
    {
      RecognitionManager manager = null;
      
      try {
        while (true) {
          try {
            checkIsInterrupted();
            
            // The old manager is closed before it is replaced so its engine resources are
            // released; the counter is copied only after the new manager exists.
            if (manager == null || invalidateCounter != TextCaptureService.this.invalidateCounter) {
              if (manager != null) {
                manager.close();
              }
              
              manager = createRecognitionManager(
                  languages,
                  userLanguagesPatternFilename,
                  userLanguages,
                      enableVerticalTextCJK,
                  0, 
                  findTextExtendedOptions,
                  enableDocumentAnalysisToFindText);
              invalidateCounter = TextCaptureService.this.invalidateCounter;
            }
            
            // Double-checked under the service lock, the same lock doInvalidate closes the merger
            // with, so two workers cannot both create one.
            if (enableFrameMerging && merger == null)
              synchronized (TextCaptureService.this) {
                if (merger == null)
                  createMerger();
              }
            
            NV21Image image = getNextImage();
            checkIsInterrupted();
            
            boolean isTextSmall = false;
            // Small-text mode is queried only when a debug image id is set, the same condition
            // that gates attachDebugInfo.
            if (currentImageId != null)
              isTextSmall = manager.isSearchSmallTextModeEnabled();

            RecognitionCallback callback = new RecognitionCallback();
            MocrLayout layout = null;
            MocrTextAreasOnPhoto foundAreas = null;
            // Exactly one of layout and foundAreas is filled, and the merger receives whichever
            // one it is.
            if (enableDocumentAnalysisToFindText)
              layout = manager.recognizeText(image, null, callback);
            else
              foundAreas = manager.findTextOnVideo(image, false, callback);
            
            MergeConfidenceStatus status = null;
            MocrTextAreasOnPhoto areas = null;
            String newImageId = "";
            
            try {
              checkIsInterrupted();
              
              synchronized(TextCaptureService.this) {
                // Settings changed during recognition, so this result belongs to the old
                // configuration; continue skips it, the finally block still attaches debug info,
                // and the manager is rebuilt next iteration.
                if (TextCaptureService.this.invalidateCounter != invalidateCounter)
                  continue;
                
                // Swaps ids so the debug info is tied to the previous frame's id while prevImageId
                // advances to this frame.
                newImageId = TextCaptureService.this.prevImageId;
                TextCaptureService.this.prevImageId = currentImageId;
                
                if (merger != null)
                {                
                  if (layout != null) {
                    merger.addFrame(layout, 0);
                  }
                  else {
                    merger.addFrame(foundAreas, 0);
                  }
                  
                  FullTextFrameMergerResult result = merger.getResultAsAreasOnPhoto();
                  areas = result.getAreasOnPhoto();
                  status = result.getStatus();
                }
                else
                {
                  // Without a merger, the raw detection is reported as a tentative result.
                  areas = foundAreas;
                  status = MergeConfidenceStatus.MCS_Tentative;
                }
              }
            } finally {
              // Kept in finally so debug info is attached even when the frame is dropped by
              // continue or an exception.
              if (currentImageId != null)
                attachDebugInfo(isTextSmall, foundAreas, newImageId, status, areas);
            }
              
            checkIsInterrupted();
            
            if (areas != null && areas.getTextAreas() != null) {
              ITextCaptureService.TextLine[] lines;
              
              // Plain mode gives one line per area, carrying its text, its four vertices and no
              // per-character info.
              if (translationDictionaryName == null) {
                lines = new ITextCaptureService.TextLine[areas.getTextAreas().size()];
                int i = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  Point[] points = new Point[4];
                  for(int c = 0; c < 4; c++) {
                    points[c] = new Point(area.getQuadrangleVertex(c));
                  }
                  
                  lines[i++] = new ITextCaptureService.TextLine(area.getText(), points, null);
                }
              } else {
                // Translation mode gives one line per segment, counted first to size the array:
                // two areas with 3 and 1 segments give 4 lines. Every character of a segment
                // shares its text and background colors.
                int translatedLinesCount = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  translatedLinesCount += area.getTranslationSegments().size();
                }
                
                lines = new ITextCaptureService.TextLine[translatedLinesCount];
                int i = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  for (MocrTranslationSegment segment : area.getTranslationSegments()) {
                    Point[] points = new Point[4];
                    for(int c = 0; c < 4; c++) {
                      Point pt = segment.getQuadrangleVertex(c);
                      points[c] = new Point(pt.x, pt.y);
                    }
                    String text = segment.getTranslation().toUpperCase();
                    int textColor = BGR2ARGB(segment.getTextColor());
                    int bgColor = BGR2ARGB(segment.getBackgroundColor());
                    
                    ITextCaptureService.CharInfo[] charInfos = new ITextCaptureService.CharInfo[text.length()];
                    for(int j = 0; j < charInfos.length; j++)
                      charInfos[j] = new ITextCaptureService.CharInfo(textColor, bgColor, null);
                    
                    lines[i++] = new ITextCaptureService.TextLine(text, points, charInfos);
                  }
                }
              }
              
              // The warning comes from the callback the manager filled during recognition.
              postOnProcessed(lines, status, callback.Warning);
            }
            else
              postOnProcessed(null, MergeConfidenceStatus.MCS_NotReady, RecognitionWarning.NoWarning);
          }
          catch (InterruptedException e)
          {
            break;
          }
          catch (BadLicenseException e)
          {
            postOnError(new Engine.LicenseException(e.getMessage()));
            break;
          }
          catch (Exception e)
          {
            // An exception thrown while the worker is being stopped ends the loop without being
            // reported.
            if (isInterrupted())
              break;
            postOnError(e);
          }
        }
      }
      finally
      {
        if (manager != null)
          manager.close();
      }
    }
    
    /**
     * Detects text on the full frame, detects text colors, rescales the areas for a half-size copy
     * of the frame, then motion-corrects those areas against the half-size image in an inner loop
     * while this worker holds the token. Each pass rebuilds TextLines with vertices doubled back
     * to full-frame coordinates and pushes the writer's output to the surface.
     */
    private void findTextTranslationScenario() throws BadLicenseException
    {
      RecognitionManager manager = null;
      
      try {
        Nv21Resizer resizer = null;
        mainLoop:
        while (true) {
          try {
            if (manager == null || invalidateCounter != TextCaptureService.this.invalidateCounter) {
              // The resizer is rebuilt with ratio 2 together with the manager, so it uses the
              // current frame size.
              resizer = new Nv21Resizer(width, height, 2);
              
              if (manager != null)
                manager.close();
              manager = createRecognitionManager(
                  languages,
                  userLanguagesPatternFilename,
                  userLanguages,
                      enableVerticalTextCJK,
                  0, 
                  findTextExtendedOptions,
                  false);
              invalidateCounter = TextCaptureService.this.invalidateCounter;
            }
            
            Log.v("FRAME", "WAIT IMAGE" );
            NV21Image image = getNextImage();
            Log.v("FRAME", "START " + Integer.toString(index) );

            MocrTextAreasOnPhoto areas = manager.findTextOnVideo(image, false, new RecognitionCallback());
            // A detection made under old settings is discarded and the loop restarts with a
            // rebuilt manager.
            if (invalidateCounter != TextCaptureService.this.invalidateCounter)
              continue;

            if (areas == null || areas.getTextAreas() == null) {
              postOnProcessed(null, MergeConfidenceStatus.MCS_NotReady, RecognitionWarning.NoWarning);
              continue;
            }
            
            manager.detectColorsInTextAreas(areas);
            areas.scaleTextAreas(1, 2, 0, 0);
            
            ByteBuffer buffer = resizer.resize(image.buffer);
            saveImageBufferNV21(width / 2, height / 2, orientation, areaOfInterest, buffer);
            NV21Image resizedImage = new NV21Image(buffer, width / 2, height / 2, orientation);
            
            // The first frame takes the token; later frames keep tracking only while this worker holds it
            boolean isFirstFrame = true;
            while (true) {
              if (!isFirstFrame && token != index)
                continue mainLoop;
              
              Point[] old_points = createSnapshot(areas);
              if (!manager.performMotionCorrectionWithContext(image, resizedImage, areas, false, 2)) {
                Log.v("FRAME", "CORRECTION FAILED" );
                postOnProcessed(null, MergeConfidenceStatus.MCS_NotReady, RecognitionWarning.NoWarning);
                continue mainLoop;
              }
              
              // Squared shift above 9 means some vertex moved more than 3 pixels: (2,2) gives 8
              // and keeps the reference, while (3,1) gives 10 and resets it to the current frame.
              if (calculateMaxSqrShift(old_points, createSnapshot(areas)) > 9) {
                manager.performMotionCorrectionSetCurrentFrameAsNewReference();
              }
              
              // A worker's first frame claims the token, so any other worker already in its inner
              // loop exits at its next token check.
              if (isFirstFrame) {
                token = index;
                isFirstFrame = false;
              } else if (token != index) {
                continue mainLoop;
              }
              
              if (invalidateCounter != TextCaptureService.this.invalidateCounter)
                continue mainLoop;
              
              // The lines are built but not passed on; only the surface is updated
              ITextCaptureService.TextLine[] lines;
              if (translationDictionaryName == null) {
                // One line per text line, where all lines of an area share the area's quadrangle
                // and full text but carry their own per-character colors.
                int linesCount = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  linesCount += area.getTextLines().size();
                }
                
                lines = new ITextCaptureService.TextLine[linesCount];
                int i = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  Point[] points = new Point[4];
                  for(int c = 0; c < 4; c++) {
                    Point pt = area.getQuadrangleVertex(c);
                    points[c] = new Point(pt.x * 2, pt.y * 2);
                  }
                  
                  for (MocrTextLine textLine : area.getTextLines()) {
                    Collection<MocrCharacter> characters = textLine.getCharacters();
                    ITextCaptureService.CharInfo[] charInfos = new ITextCaptureService.CharInfo[characters.size()];
                    int j = 0;
                    for (MocrCharacter character : characters)
                      charInfos[j++] = new ITextCaptureService.CharInfo(BGR2ARGB(character.getColor()), BGR2ARGB(character.getBgColor()), null);
                    
                    lines[i++] = new ITextCaptureService.TextLine(area.getText(), points, charInfos);
                  }
                }
              } else {
                int translatedLinesCount = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  translatedLinesCount += area.getTranslationSegments().size();
                }
                
                lines = new ITextCaptureService.TextLine[translatedLinesCount];
                int i = 0;
                for (MocrTextAreaOnPhoto area : areas.getTextAreas()) {
                  for (MocrTranslationSegment segment : area.getTranslationSegments()) {
                    Point[] points = new Point[4];
                    for(int c = 0; c < 4; c++) {
                      Point pt = segment.getQuadrangleVertex(c);
                      points[c] = new Point(pt.x * 2, pt.y * 2);
                    }
                    // Unlike findText, the translation is kept in its original case here.
                    String text = segment.getTranslation();
                    int textColor = BGR2ARGB(segment.getTextColor());
                    int bgColor = BGR2ARGB(segment.getBackgroundColor());
                    
                    ITextCaptureService.CharInfo[] charInfos = new ITextCaptureService.CharInfo[text.length()];
                    for(int j = 0; j < charInfos.length; j++)
                      charInfos[j] = new ITextCaptureService.CharInfo(textColor, bgColor, null);
                    
                    lines[i++] = new ITextCaptureService.TextLine(text, points, charInfos);
                  }
                }
              }
              
              // Needs the writer built at start, which requires a surface set before start.
              writer.copyToSurface();
              resizedImage = null;
            }
          }
          catch (InterruptedException e) {
            break;
          } catch (Exception e) {
            postOnError(e);
          }
        }
      }
      finally
      {
        manager.close();
      }
    }
    
    /**
     * Pulls the next buffer, shrinks it, saves it for debugging and wraps it with the divided
     * dimensions; ratio must match the resizer's ratio for the sizes to agree.
     */
    private NV21Image getNextImage(Nv21Resizer resizer, int ratio) throws InterruptedException, ImageLoadingFailedException {
      ByteBuffer resizedBuffer = resizer.resize(getNextBuffer(true));
      saveImageBufferNV21(width / ratio, height / ratio, orientation, areaOfInterest, resizedBuffer);
      return new NV21Image(resizedBuffer, width / ratio, height / ratio, orientation);
    }
    
    private NV21Image getNextKeyFrame() throws InterruptedException, ImageLoadingFailedException {
      // Reset in finally so the flag clears even when waiting is interrupted or loading fails.
      isWaitingKeyFrame = true;
      try {
        ByteBuffer buffer = getNextBuffer(false);
        saveImageBufferNV21(width, height, orientation, areaOfInterest, buffer);
        return new NV21Image(buffer, width, height, orientation);
      }
      finally {
        isWaitingKeyFrame = false;
      }
    }
    
    /**
     * Acts only once keyPoints is set. An area set with the same hashCode as the key is treated as
     * the same layout and recorded as the latest snapshot; a different one folds the shift
     * accumulated so far and becomes the new key.
     */
    public void updateKey(MocrTextAreasOnPhoto areas) {
      synchronized(this) {
        if (keyPoints != null) {
          if (areas.hashCode() == keyHash) {
            lastPoints = createSnapshot(areas);
            Log.v("FRAME", "UPDATE " + lastPoints[0].toString() );
          } else {
            calculateKeyFrameTransform();
            keyPoints = createSnapshot(areas);
            keyHash = areas.hashCode();
            Log.v("FRAME", "UPDATE (!) " + keyPoints[0].toString());
          }
        }
      }
    }
    
    /**
     * Only SmallTextSize becomes a warning (TextTooSmall); other warnings map to null. With a
     * surface set, the callback runs synchronously on the worker thread, so it must be fast and
     * thread-aware; otherwise it is posted to the handler.
     */
    private void postOnProcessed(
        final ITextCaptureService.TextLine[] lines,
        FrameMergerResult.MergeConfidenceStatus confidence,
        RecognitionManager.RecognitionWarning warning)
    {
      final ITextCaptureService.Callback callback = (ITextCaptureService.Callback)TextCaptureService.this.callback;
      if (callback != null)
      {
        IRecognitionService.Warning warningValue = null;
        if (warning != null)
        {
          switch (warning)
          {
          case  SmallTextSize:
            warningValue = IRecognitionService.Warning.TextTooSmall;
            break;
          case UnknownWarning:
            break;
          case NoWarning:
            break;
          }
        }
        
        final IRecognitionService.Warning __warning = warningValue;
        // Maps by position, so both status enums must declare their constants in the same order.
        final IRecognitionService.ResultStabilityStatus _confidence = IRecognitionService.ResultStabilityStatus.values()[confidence.ordinal()];
        final ITextCaptureService.TextLine[] _lines = lines;
        
        if (surface != null)
          callback.onFrameProcessed(_lines, _confidence, __warning);
        else
          handler.post(new Runnable() {
            @Override
            public void run() {
              callback.onFrameProcessed(_lines, _confidence, __warning);
            }
          });
      }
    }
    
    /**
     * Used when recognition is disabled: pulls frames and reports empty NotReady results, so
     * clients still get one callback per frame.
     */
    public void saveVideoFrames() {
      while (true) {
        try {
          long started = System.currentTimeMillis();
          getNextImage();
          postOnProcessed(null, MergeConfidenceStatus.MCS_NotReady, RecognitionWarning.NoWarning);
          
          // Pacing example: with a 300 ms interval, a frame taking 120 ms is followed by a 180 ms
          // sleep; a frame taking 350 ms gets no sleep.
          int interval = saveVideoFramesIntervalMs >= 0 ? saveVideoFramesIntervalMs : 300;
          
          long now = System.currentTimeMillis();
          if (now - started < interval)
            sleep(interval - (now - started));
        } catch (InterruptedException e) {
          break;
        } catch (Exception e) {
          postOnError(e);
        }
      }
    }
  }
}
