package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class MocrPrebuiltTextLineInfo implements Cloneable, Serializable {
    public static final long serialVersionUID = 2;

    public ArrayList<Rect> _wordRects;
    public Rect _rect;

    public MocrPrebuiltTextLineInfo() {
        _wordRects = new ArrayList<Rect>();
        _rect = new Rect();
    }

    private void readObject(ObjectInputStream in) throws IOException,
                    ClassNotFoundException
    {
        // The layout is the word count, then four ints per word, then the line rect; writeObject
        // must keep this order.
        int nWordRects = in.readInt();
        _wordRects = new ArrayList<Rect>(nWordRects);
        for (int i = 0; i < nWordRects; i++) {
            _wordRects.add(new Rect(in.readInt(),
                                    in.readInt(),
                                    in.readInt(),
                                    in.readInt()));
        }
        _rect = new Rect();
        _rect.left = in.readInt();
        _rect.top = in.readInt();
        _rect.right = in.readInt();
        _rect.bottom = in.readInt();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(_wordRects.size());
        for (Rect r : _wordRects){
            out.writeInt(r.left);
            out.writeInt(r.top);
            out.writeInt(r.right);
            out.writeInt(r.bottom);
        }
        out.writeInt(_rect.left);
        out.writeInt(_rect.top);
        out.writeInt(_rect.right);
        out.writeInt(_rect.bottom);
    }

    public void addWordRect(Rect rect) {
        _wordRects.add(rect);
    }

    public void addWordRect(int left, int top, int right, int bottom) {
        _wordRects.add(new Rect(left, top, right, bottom));
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrPrebuiltTextLineInfo res= new MocrPrebuiltTextLineInfo();
        res._wordRects.ensureCapacity(_wordRects.size());
        for (Rect r : _wordRects) {
            res.addWordRect(new Rect(r));
        }
        // The line rect is copied rather than shared, unlike setRect(Rect), which stores the
        // caller's object.
        res._rect = new Rect(_rect);
        return res;
    }
    
    /**
     * Gets the value of the rect property.
     * 
     * @return
     *     possible object is {@link Rect }
     */
    public Rect getRect() {
        return _rect;
    }
    
    /**
     * Gets the word rectangles of the text line.
     * 
     * @return List of the word rectangles of the text line.
     *     Types of word rectangles: {@link Rect }
     */
    public Collection<Rect> getWordRects() {
       return  _wordRects;
    }

    /**
     * Sets the value of the rect property.
     * 
     * @param value
     *     allowed object is {@link Rect }
     * 
     */
    public void setRect(Rect value) {
        this._rect = value;
    }

    /**
     * Sets the value of the rect property from its coordinates.
     * 
     * @param left left coordinate
     * @param top top coordinate
     * @param right right coordinate
     * @param bottom bottom coordinate
     * 
     */
    public void setRect(int left, int top, int right, int bottom) {
        // Replaces the Rect instead of mutating it, so callers holding the old Rect from getRect
        // no longer see changes.
        _rect = new Rect(left, top, right, bottom);
    }
}
