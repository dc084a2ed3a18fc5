package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Text block: collection of text lines and other information.
 */
public final class MocrTextBlock implements Cloneable, Serializable {
	/** Indicates that this block represents a vertical-text cjk block. */
	public static final long FTBA_CjkVertivalBlock = 1;
	/** Indicates that this block is an inverted text block. */
	public static final long FTBA_InvertedTextBlock = 2;
	/** Indicates that the engine needs to detect the inversion of this text block. */
	public static final long FTBA_AutodetectInversion = 4;

	public static final long serialVersionUID = 2;
	public String _text = null;
	public ArrayList<MocrTextLine> _textLines = new ArrayList<MocrTextLine>();
	public ArrayList<Rect> _regionRects = new ArrayList<Rect>();
	public int attributes = (int) FTBA_AutodetectInversion;
	
	public MocrTextBlock() {};


	/**
	 * Must read fields in exactly the order writeObject writes them: lines, rect count, four ints
	 * per rect, then attributes.
	 */
	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
	{
		_textLines = (ArrayList<MocrTextLine>) input.readObject();
		int N = input.readInt();
		// Each Rect is stored as four ints, in the order left, top, right, bottom.
		_regionRects = new ArrayList<Rect>(N);
		for(int i = 0; i < N; i++) {
			int left = input.readInt();
			int top = input.readInt();
			int right = input.readInt();
			int bottom = input.readInt();
			_regionRects.add(new Rect(left, top, right, bottom));
		}
		// _text is not stored in the stream; it stays null and getText rebuilds it from the lines.
		attributes = input.readInt();
	}
	
	/**
	 * Rect is written field by field because it cannot be written as an object here; the order
	 * must match readObject.
	 */
	private void writeObject(ObjectOutputStream output) throws IOException
	{
		output.writeObject(_textLines);
		output.writeInt(_regionRects.size());
		for(Rect r: _regionRects) {
			output.writeInt(r.left);
			output.writeInt(r.top);
			output.writeInt(r.right);
			output.writeInt(r.bottom);
		}
		output.writeInt(attributes);
	}

	/**
	 * Adds the next rectangle to the array of rectangles that represent the text block location at page.
	 */
	public void addRegionRect(Rect rect) {
		_regionRects.add(rect);
	}

	/** Adds the text line to the block. */
	public void addTextLine(MocrTextLine textLine) {
		_textLines.add(textLine);
		// Clears the cached text so the next getText rebuilds it with the new line.
		_text = null;
	}

	public Object clone() {
        MocrTextBlock textBlockCopy = new MocrTextBlock();

        textBlockCopy._textLines.ensureCapacity(_textLines.size());
        for (MocrTextLine textLine: _textLines) {
            // A deep copy: each line and rect is cloned, so changes to the copy do not reach the
            // original.
            textBlockCopy.addTextLine((MocrTextLine) textLine.clone());
        }

        textBlockCopy._regionRects.ensureCapacity(_regionRects.size());
        for (Rect regionRect: _regionRects) {
            textBlockCopy.addRegionRect(new Rect(regionRect));
        }
        textBlockCopy.attributes = attributes;

		return textBlockCopy;
	}

    /**
     * @return Block attributes such as inversion-related attributes and vertical-text block attribute.
     */
    public int getAttributes() {
        return attributes;
    }

    /**
     * Returns bounding box of the text block on source image, measured in source image pixels.
     * @return bounding box of the quadrangle
     */
	public Rect getBoundingRect() {
    	// A block with no region rects has no bounding box, so this throws instead of returning an
    	// empty Rect.
    	if (_regionRects.size() == 0)
    		throw new IllegalStateException("_regionRects should have at least one rectangle.");
        Rect boundingRect = new Rect(_regionRects.get(0));
        for (int index = 1; index < _regionRects.size(); index++) {
            // For example, (0,0,10,10) and (5,5,20,8) give the bounding box (0,0,20,10).
            boundingRect.union(_regionRects.get(index));
        }
        return boundingRect;
	}

	/**
	 * @return Bounding rectangle of block at screen.
	 */
	@Deprecated
	public Rect getRect() {
    	return getBoundingRect();
    }

	/**
	 * Returns the array of rectangles that represent the text block location at page.
	 * @return Array of rectangles  that represent the text block location at page.
	 */
	public Collection<Rect> getRegionRects()
	{
		return _regionRects;
	}

	/**
	 * Builds the text once from each line's toString and caches it; every line ends with '\n'.
	 */
	public String getText() {
		if (_text == null) {
			_text = new String();
			for (MocrTextLine line: _textLines) {
				// Uses toString, not getText, so lines with word info add their word-variant
				// report to the block text.
				_text += line.toString();
				_text += '\n';
			}
		}
		return _text;
	}

	/**
	 * @return Array of text lines of the current block.
	 */
	public Collection<MocrTextLine> getTextLines()
	{
		return _textLines;
	}

	/**
	 * @param attributes
	 *		  block attributes such as inversion-related attributes and vertical-text block attribute.
	 */
	public void setAttributes(int attributes)
	{
		this.attributes = attributes;
	}

	@Override
	public String toString() {
		return getText();
	}

	/** Adds the next rectangle to the array of rectangles that represent the text block location at page. */
	public void addRegionRect(int left, int top, int right, int bottom) {
		_regionRects.add(new Rect(left, top, right, bottom));
	}
}
