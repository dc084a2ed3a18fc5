package com.mitavik.mobile.ocr4.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Environment;
import android.util.Log;

import com.mitavik.mobile.ocr4.NativeObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

/** Class with array of ocr recognized texts and text area positions (point arrays). */
public class MocrTextAreasOnPhoto extends NativeObject
{

    public static final long serialVersionUID = 1L;
    /** Array of recognized text areas. */
    public ArrayList<MocrTextAreaOnPhoto> _textAreas = new ArrayList<MocrTextAreaOnPhoto>();
    /** Debug information, containing performance timers of the text search phases. */
    public String _debugTimersReport = null;
    /** Photo bitmap. */
    public Bitmap _bitmap;
    /** Adds a new text area to the collection. */
    private void addTextArea(MocrTextAreaOnPhoto textAreaOnPhoto)
    {
        _textAreas.add(textAreaOnPhoto);
    }
    /** Clears all data in areas collection and debug information. */
    private void clear()
    {
        _textAreas.clear();
        _debugTimersReport = null;
    }
    /** Sets the value of _bitmap member. */
    private void setBitmap(Bitmap value)
    {
        _bitmap = value;
    }
    /** Sets the value of _debugTimersReport member. */
    private void setDebugTimersReport(String value)
    {
        _debugTimersReport = value;
    }
    /**
     * @return Photo that was used for text search.
     */
    public Bitmap getBitmap()
    {
        return _bitmap;
    }
    /**
     * @return Debug string with information about performance of photo analysis.
     */
    public String getDebugTimersReport()
    {
        // Never returns null: an unset report yields an empty string, so callers can write or
        // concatenate it directly.
        return _debugTimersReport == null ? new String() : _debugTimersReport;
    }
    /**
     * @return Array of recognized text areas.
     */
    public Collection<MocrTextAreaOnPhoto> getTextAreas()
    {
        return _textAreas;
    }
    /** Draws text areas on image. */
    private Bitmap drawAreas(Bitmap bitmap)
    {
        // Draws on a mutable ARGB_8888 copy so the caller's bitmap stays unchanged; the copy is
        // what gets returned.
        Bitmap bitmapWithAreas = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapWithAreas);
        Paint paintPolygon = new Paint();
        paintPolygon.setARGB(0xFF, 0xFF, 0x80, 0);
        paintPolygon.setStyle(Paint.Style.STROKE);
        int areaCount = _textAreas.size();
        for (int i = 0; i < areaCount; i++)
        {
            MocrTextAreaOnPhoto area  = _textAreas.get(i);
            // Each area is drawn as a closed quadrangle: vertex 3 joins back to vertex 0 through
            // (j + 1) % 4.
            for (int j = 0; j < 4; j++)
            {
                Point p0 = area.getQuadrangleVertex(j);
                Point p1 = area.getQuadrangleVertex((j + 1) % 4);
                canvas.drawLine((float)p0.x, (float)p0.y, (float)p1.x, (float)p1.y, paintPolygon);
            }
        }
        return bitmapWithAreas;
    }
    /** Returns log directory to write data. */
    static public String[] getLogDirectory(String computerID)
    {
        String logSuffix = ".logs";  // Publicly visible folder.
        // A null or empty computerID gives the root "findText"; otherwise it becomes for example
        // "findText.PC1".
        String logRoot = "findText" + (computerID != null && !computerID.isEmpty() ? ("." + computerID) : "");
        int logCount = 10000;
        String logID;
        String logDirectory;
        // Picks the first numbered subdirectory that does not exist yet, so each run gets its own
        // folder: with 0 and 1 present, it returns "2".
        for (int i = 0; i < logCount; i++)
        {
            logID = Integer.toString(i);
            logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + logRoot + logSuffix + "/" + logID;
            File logDirectoryFile = new File(logDirectory);
            // Only checks for existence; the caller has to create the directory before writing
            // into it.
            if (!logDirectoryFile.exists())
                return new String[] { logID, logDirectory };
        }
        // Reached only when all 10000 slots are taken; if assertions do not throw, the caller gets
        // empty strings.
        Assert.assertTrue(false);
        return new String[] { "", "" };
    }
    /** Saves data text into the file. */
    static public void saveTextToFile(String fileName, String data)
    {
        try
        {
            File file = new File(fileName);
            FileWriter p_file = new FileWriter(file);
            p_file.write(data);
            p_file.close();
        }
        catch (IOException exception)
        {
            // Write failures are only logged and never propagated, so a missing report file does
            // not stop the other log files being written.
            Log.e("Exception", "File write failed: " + exception.toString());
        }
    }
    /** Saves bitmap into the file. */
    static public void saveBitmapToFile(String fileName, Bitmap bitmap)
    {
        try
        {
            File file = new File(fileName);
            FileOutputStream out = new FileOutputStream(file);
            @SuppressWarnings("unused")
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        }
        catch (Exception exception)
        {
            // Any failure, including a null bitmap, is swallowed here so the remaining files can
            // still be written.
            exception.printStackTrace();
        }
    }
    /**
     * Writes data of text area and nested bitmaps into disk.
     * @param bitmap - original image with text areas.
     * @param targetImageFileName - name of extra-file to save 'bitmap' original image to the disk.
     *      Optional parameter. If defined, it is used additionally to default 'source.png'.
     * @param computerID - identifier of computer to store data into its logs' directory.
     */
    public void writeAllAreasToDisk(Bitmap bitmap, String targetImageFileName, String computerID)
    {
        // Generates directory to store extra-data.
        String[] logDirectoryInfo = getLogDirectory(computerID);
        String logId = logDirectoryInfo[0];
        String logDirctory = logDirectoryInfo[1];
        // Every file name carries the run number as a prefix, for example ".../3/3.source.png".
        String logFileName = logDirctory + "/" + logId + ".";
        File logFileNameFile = new File(logDirctory);
        // Must run before any save, otherwise each FileOutputStream fails and the failures are
        // only printed.
        logFileNameFile.mkdirs();

        // Saves to disk original image, original image with drawn text areas
        saveBitmapToFile(logFileName + "source.png", bitmap);
        if (targetImageFileName != null && !targetImageFileName.isEmpty())
            saveBitmapToFile(logFileName + targetImageFileName, bitmap);
        // drawAreas works on a copy, so this does not change the bitmap saved just above.
        saveBitmapToFile(logFileName + "sourceWithAreas.png", drawAreas(bitmap));
        // Saves to disk text areas as separate images.
        for (int i = 0; i < _textAreas.size(); i++)
        {
            Bitmap image = _textAreas.get(i).getImage();
            // The index i in the file name matches the "i):" prefix in recognized.txt, which ties
            // each image to its text.
            saveBitmapToFile(logFileName + "area_" + Integer.toString(i) + ".png", image);
            Log.i("writeAllAreasToDisk", "image#" + Integer.toString(i) +
                    "  w:" + image.getWidth() + "  h:" + image.getHeight());
        }
        // Saves to disk timers report.
        saveTextToFile(logFileName + "timers.txt", getDebugTimersReport());
        // Saves to disk recognized texts.
        String recognitionReport = "";
        for (int i = 0; i < _textAreas.size(); i++)
        {
            recognitionReport = recognitionReport + Integer.toString(i) + "):  " + _textAreas.get(i).getText();
            recognitionReport = recognitionReport + "\n";
        }
        saveTextToFile(logFileName + "recognized.txt", recognitionReport);
    }
    /**
     * Scales all text areas from original photo size to target photo size.
     * @param pathWidthOld - width of the original photo.
     * @param pathHeightOld - height of the original photo.
     * @param pathWidthNew - width of the target photo.
     * @param pathHeightNew - height of the target photo.
     */
    public void scaleTextAreas(int pathWidthOld, int pathHeightOld,
            int pathWidthNew, int pathHeightNew)
    {
        // The scaling is delegated to the native context, which receives this object and changes
        // its areas in place.
        this.getContext().scaleTextAreas(this, pathWidthOld, pathHeightOld,
                pathWidthNew, pathHeightNew);
    }

    /** Diagnostic method. */
    @Override
    public String toString()
    {
        // Uses the field directly, unlike getDebugTimersReport, so an unset report prints as
        // "null".
        String allText = _debugTimersReport + "\n";
        for (int i = 0; i < _textAreas.size(); ++i)
        {
            allText += _textAreas.get(i).toString();
        }
        allText += "\n";
        return allText;
    }
}
