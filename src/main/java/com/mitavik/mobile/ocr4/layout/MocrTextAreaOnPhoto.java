/*
 * Represents one text area found on a photo: a four-vertex quadrangle, its recognized text lines,
 * translation segments, nested component areas, an optional data-capture field tag and an optional
 * grayscale image. Lines, segments, components, the tag and the image are set through private
 * methods. getText joins the lines with newlines, and toString adds the quadrangle's vertices.
 */
package com.mitavik.mobile.ocr4.layout;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.mitavik.mobile.ocr4.FullTextFrameMerger;

import java.util.ArrayList;
import java.util.Collection;

import junit.framework.Assert;

public final class MocrTextAreaOnPhoto {
    public MocrTextAreaOnPhoto() {
        _quadrangle = new ArrayList<Point>();
        _textLines = new ArrayList<MocrTextLine>();
        _translationSegments = new ArrayList<MocrTranslationSegment>();
        // The quadrangle starts with four (0,0) vertices, so indices 0 to 3 are valid before any
        // vertex is set.
        for (int i = 0; i < 4; i++) {
            _quadrangle.add(new Point(0, 0));
        }
        _components = new ArrayList<MocrTextAreaOnPhoto>();
        _image = null;
    }

    private void addComponent(MocrTextAreaOnPhoto c) {
        _components.add(c);
    }

    private void addText(MocrTextLine textLine) {
        _textLines.add(textLine);
    }

    private void addTranslationSegment(MocrTranslationSegment seg) {
        _translationSegments.add(seg);
    }

    public ArrayList<Point> _quadrangle;

    public Point getQuadrangleVertex(int v) {
        // junit's Assert throws AssertionFailedError for v outside 0..3; the stored Point is
        // returned, so changing it changes the quadrangle.
        Assert.assertTrue(v>= 0 && v< 4);
        Point p = (Point) _quadrangle.get(v);
        return p;
    }

    public void setQuadrangleVertex(int v, int x, int y) {
        // Updates the existing Point in place; an index past the list size throws
        // IndexOutOfBoundsException.
        _quadrangle.get(v).x = x;
        _quadrangle.get(v).y = y;
    }

    public ArrayList<MocrTextLine> _textLines;
    public ArrayList<MocrTranslationSegment> _translationSegments;
    public FullTextFrameMerger.DataCaptureFieldTag _dataCaptureFieldTag;
    public ArrayList<MocrTextAreaOnPhoto> _components;
    public Bitmap _image;

    private void setDataCaptureFieldTag(int dataCaptureFieldTagInt) {
        // Treats the integer as an enum ordinal; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        _dataCaptureFieldTag =  FullTextFrameMerger.DataCaptureFieldTag.values()[dataCaptureFieldTagInt];
    }

    private void setImageFromGrayData(int width, int height, byte[] grayData) {
        // Expects one byte per pixel in row-major order; e.g. width 3 and height 2 need exactly 6
        // bytes.
        Assert.assertTrue((grayData.length == width * height));

        _image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Masking turns the signed byte into 0..255; e.g. byte -56 becomes 200.
                int v = (int)grayData[y * width + x] & 0xff;
                // Copies the gray level into red, green and blue with full alpha; v = 200 (0xC8)
                // gives 0xFFC8C8C8.
                int c = ((0xff << 24) | v | (v << 8) | (v << 16));
                _image.setPixel(x, y, c);
            }
        }
    }

    public FullTextFrameMerger.DataCaptureFieldTag getDataCaptureFieldTag() {
        return _dataCaptureFieldTag;
    }

    public String getText() {
        String result = new String();

        int i = 0;
        for (MocrTextLine textLine : _textLines) {
            // Puts a newline before every line but the first, so there is no trailing newline and
            // no lines give an empty string.
            if (i != 0) {
                result += '\n';
            }
            result += textLine.getText();
            i++;
        }

        return result;
    }

    public Collection<MocrTextAreaOnPhoto> getComponents() {
        return _components;
    }

    public Bitmap getImage() {
        return _image;
    }

    public Collection<MocrTextLine> getTextLines(){
        return _textLines;
    }

    public Collection<MocrTranslationSegment> getTranslationSegments(){
        return _translationSegments;
    }

    @Override
    public String toString() {
        String res= "'" + getText() + "'\n";
        res+= "[ ";
        // Prints the four vertices as "(x y)" separated by ", ".
        for (int i= 0; i< 4; i++) {
            res+= "(" + _quadrangle.get(i).x + " " + _quadrangle.get(i).y + ")";
            if (i< 3)
                res+= ", ";
        }
        res+= "]\n";
        return res;
    }
}
