/*
 * Describes a prebuilt text block as a list of text line infos plus the rectangles that make up
 * its region, with custom serialization, deep cloning and a bounding-box union. writeObject stores
 * the lines as one object, then a rect count followed by four ints per rect, and readObject must
 * read them back in exactly that order. clone copies every line info and every Rect, so the clone
 * shares no mutable objects with the source.
 */
package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class MocrPrebuiltTextBlockInfo implements Cloneable, Serializable {
    public static final long serialVersionUID = 1;

    public ArrayList<MocrPrebuiltTextLineInfo> _textLines;
    public ArrayList<Rect> _regionRects;

    public MocrPrebuiltTextBlockInfo() {
        _textLines = new ArrayList<MocrPrebuiltTextLineInfo>();
        _regionRects = new ArrayList<Rect>();
    }
    
    private void readObject(ObjectInputStream in) throws IOException,
                    ClassNotFoundException
    {
        _textLines = (ArrayList<MocrPrebuiltTextLineInfo>)in.readObject();
        // The count tells how many four-int groups follow; any change to the write order here or
        // in writeObject misaligns every later read.
        int nRegionRects = in.readInt();
        _regionRects = new ArrayList<Rect>(nRegionRects);
        for (int i = 0; i < nRegionRects; i++) {
            // Java evaluates arguments left to right, so the four reads land in left, top, right,
            // bottom, matching the write order.
            _regionRects.add(new Rect(in.readInt(),
                                      in.readInt(),
                                      in.readInt(),
                                      in.readInt()));
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(_textLines);
        out.writeInt(_regionRects.size());
        for (Rect r : _regionRects){
            out.writeInt(r.left);
            out.writeInt(r.top);
            out.writeInt(r.right);
            out.writeInt(r.bottom);
        }
    }

    /**
     * Stores the caller's Rect itself, so later changes to it show up in this block; the int
     * overload builds a new Rect instead.
     */
    public void addRegionRect(Rect rect) {
        _regionRects.add(rect);
    }

    public void addRegionRect(int left, int top, int right, int bottom) {
        _regionRects.add(new Rect(left, top, right, bottom));
    }

    public void addTextLine(MocrPrebuiltTextLineInfo prebuiltTextLineInfo) {
        _textLines.add(prebuiltTextLineInfo);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrPrebuiltTextBlockInfo res= new MocrPrebuiltTextBlockInfo();

        // Sizes each list once before its copy loop.
        res._textLines.ensureCapacity(_textLines.size());
        for (MocrPrebuiltTextLineInfo textLine: _textLines) {
            res.addTextLine((MocrPrebuiltTextLineInfo)textLine.clone());
        }

        res._regionRects.ensureCapacity(_regionRects.size());
        for (Rect r : _regionRects) {
            res.addRegionRect(new Rect(r));
        }
        return res;
    }

    public Rect getBoundingRect() {
        // An empty region has no bounding box, so this throws instead of returning an empty Rect.
        if (_regionRects.size() == 0) {
            throw new IllegalStateException("_regionRects should have at least one rectangle.");
        }
        // Starts from a copy so union never alters a stored rectangle; e.g. (0,0,10,10) and
        // (5,5,20,8) give (0,0,20,10).
        Rect res = new Rect(_regionRects.get(0));
        for (int i = 1; i < _regionRects.size(); ++i) {
            res.union(_regionRects.get(i));
        }
        return res;
    }

    /**
     * Gets the text lines info of the text block.
     * 
     * @return List of the text lines of the text block.
     *     Types of text lines info: {@link MocrPrebuiltTextLineInfo }
     */
    public Collection<MocrPrebuiltTextLineInfo> getPrebuiltTextLinesInfo() {
       // Returns the live list, so callers can change the block's lines through it.
       return  _textLines;
    }

    public Collection<Rect> getRegionRects() {
        return _regionRects;
    }
}
