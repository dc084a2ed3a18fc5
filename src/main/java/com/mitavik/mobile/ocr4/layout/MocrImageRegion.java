/*
 * Holds the rectangles of an image region, copying the given rectangle references into its own
 * list; getRects returns that live list.
 */
package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;

public class MocrImageRegion {

    public final ArrayList<Rect> _rects = new ArrayList<Rect>();

    public MocrImageRegion(Collection<Rect> rects) {
        _rects.addAll(rects);
    }

    public Collection<Rect> getRects() {
        return _rects;
    }

}
