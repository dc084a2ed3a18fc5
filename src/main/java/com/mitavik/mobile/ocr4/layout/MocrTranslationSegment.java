package com.mitavik.mobile.ocr4.layout;

import android.graphics.Point;

import java.util.ArrayList;

import junit.framework.Assert;

/**
 * Overlay on cut-out (not adjusted) photograph.<br> 
 * Should store translation data, superimposed on not adjusted (source) photograph.<br> 
 * #getTranslation() method can return translation <br>
 * that can be either some text in target language (sample mode), <br>
 * or specific parameters for drawing text-field for text output. <br>
 */
public final class MocrTranslationSegment {
	/** Quadrangle is represented as ordered list of 4 corners. */
	public ArrayList<Point> quadrangle;
	/** Rough estimation of letter height, used for normalization. */
    public int smallLetterHeight;

    /** Translation text. */
    public String _translation;
    
    /** Background color. The value 0x0FFFFFFF means */
    /** that information about background isn't defined. */
    public int _backgroundColor;
    /** Color of the text line. The value 0x0FFFFFFF means */
    /** that information about text color isn't defined. */
    public int _textColor;
    
    public Point baseLineBegin;
    public Point baseLineEnd;
    
    public static final long serialVersionUID = 1L;
    /**
	* Constructor creates and clears data in regular MocrTranslationSegment object.
	*/
	public MocrTranslationSegment()
	{
		_translation = new String();
		quadrangle = new ArrayList<Point>();
		// Always holds exactly four vertices, so the index-based get and set calls never need to
		// grow the list.
		for (int i = 0; i < 4; ++i)
		{
			quadrangle.add(new Point(0, 0));
		}
		smallLetterHeight = 0;
		baseLineBegin = new Point(0, 0);
		baseLineEnd = new Point(0, 0);
		// 0x0FFFFFFF marks the colour as unknown until setColor supplies real values.
		_textColor = 0x0FFFFFFF;
		_backgroundColor = 0x0FFFFFFF;
	}
    
    
    
    /** Set shape around text. Expects only 4 points. */
    public void setQuadrangleVertex(int pointIndex, int x, int y)
    {
    	// Indices outside 0 to 3 fail the assertion; a vertex is replaced by a new Point, never
    	// changed in place.
    	Assert.assertTrue(pointIndex >= 0 && pointIndex < 4);
    	quadrangle.set(pointIndex, new Point(x, y));
    }
	private void setBaseLine(int beginX, int beginY, int endX, int endY)
	{
		baseLineBegin = new Point(beginX, beginY);
		baseLineEnd = new Point(endX, endY);
	}

	/** Mean height of lowercase letters with no descenders and/or diacritics (like d, f, i, l, t, k) */
	private void setSmallLetterHeight(int smallLetterHeight)
	{	
		this.smallLetterHeight = smallLetterHeight;
	}
	private void setColor(int textColor, int backgroundColor)
	{
		_textColor = textColor;
		_backgroundColor = backgroundColor;
	}
	private void setTranslation(String translation)
	{
		// Null is rejected so that getTranslation never returns null, since the constructor starts
		// with an empty string.
		Assert.assertNotNull(translation);
		
		_translation = translation;
	}
	public Point getBaseLineBegin()
	{
		return baseLineBegin;
	}
	public Point getBaseLineEnd()
	{
		return baseLineEnd;
	}
	public Point getQuadrangleVertex(int pointIndex)
	{
    	Assert.assertTrue(pointIndex >= 0 && pointIndex < 4);
		return quadrangle.get(pointIndex);
	}
	public int getSmallLetterHeight()
	{
		return smallLetterHeight;
	}
	public int getBackgroundColor()
	{
		return _backgroundColor;
	}
	public int getTextColor()
	{
		return _textColor;
	}

	public String getTranslation()

	{
		return _translation;
	}
}
