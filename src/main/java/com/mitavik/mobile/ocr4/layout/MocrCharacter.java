package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Single character of OCR document layout.
 * 
 */
public final class MocrCharacter implements Cloneable, Serializable {
    public static final long serialVersionUID = 1;

    public char unicode;
    public int smallLetterHeight;
    public Rect charRect;
    public int attributes;
    public int color;
    public int bgColor;

    public MocrCharacter() {
        unicode = (char)0;
        smallLetterHeight = 0;
        charRect = new Rect();
        attributes = 0;
        // Default color and background are both 0x0fffffff in every constructor.
        color = 0x0fffffff;
        bgColor = 0x0fffffff;
    }
    
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        unicode = in.readChar();
        smallLetterHeight = in.readInt();
        // A new Rect is created because Rect is not written by default serialization; the
        // coordinates are read in the order left, top, right, bottom.
        charRect = new Rect();
        charRect.left = in.readInt();
        charRect.top = in.readInt();
        charRect.right = in.readInt();
        charRect.bottom = in.readInt();
        attributes = in.readInt();
        color = in.readInt();
        bgColor = in.readInt();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Write order must stay identical to readObject's read order.
        out.writeChar(unicode);
        out.writeInt(smallLetterHeight);
        out.writeInt(charRect.left);
        out.writeInt(charRect.top);
        out.writeInt(charRect.right);
        out.writeInt(charRect.bottom);
        out.writeInt(attributes);
        out.writeInt(color);
        out.writeInt(bgColor);
    }

    /**
     * Constructor.
     *
     * @param unicode Character code.
     * @param smallLetterHeight Small letter height.
     * @param charRect Bounding rectangle.
     * @param attributes Set of character attributes.
     */
    public MocrCharacter(char unicode, int smallLetterHeight, Rect charRect, int attributes) {
        this.unicode = unicode;
        this.smallLetterHeight = smallLetterHeight;
        // Stores the caller's Rect without copying, so later changes to it are seen here.
        this.charRect = charRect;
        this.attributes = attributes;
        this.color = 0x0fffffff;
        this.bgColor = 0x0fffffff;
    }

    /**
     * Constructor.
     *
     * @param unicode Character code.
     * @param smallLetterHeight Small letter height.
     * @param charRect Bounding rectangle.
     * @param attributes Set of character attributes.
     * @param color Character color.
     * @param bgColor Character background color.
     */
    public MocrCharacter(char unicode, int smallLetterHeight, Rect charRect, int attributes, int color, int bgColor) {
        this.unicode = unicode;
        this.smallLetterHeight = smallLetterHeight;
        this.charRect = charRect;
        this.attributes = attributes;
        this.color = color;
        this.bgColor = bgColor;
    }


    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // The Rect is copied, so the clone and the original each have their own bounding rectangle.
        return new MocrCharacter(unicode, smallLetterHeight, charRect == null ? null : new Rect(charRect), attributes, color, bgColor);
    }

    /**
     * Gets the value of attributes property.
     *
     * @return
     *     set of all detected character attributes
     */
    public int getAttributes() {
        return attributes;
    }

    /**
     * Gets the value of bgColor property.
     *
     * @return character background color
     */
    public int getBgColor() {
        return bgColor;
    }

    /**
     * Gets the value of color property.
     *
     * @return character color
     */
    public int getColor() {
        return color;
    }

    /**
     * Gets the value of rect property.
     * 
     * @return
     *   character bounding rectangle.
     */
    public Rect getRect() {
        return charRect;
    }

    /**
     * Gets the value of smallletterheight property.
     *
     * @return small letter height of the character
     */
    public int getSmallLetterHeight() {
        return smallLetterHeight;
    }

    /**
     * Gets the value of unicode property.
     * 
     * @return
     *     character code.
     * 
     * @see
     *     String#charAt(int index)
     */
    public char getUnicode() {
        return unicode;
    }

    /**
     * Check if the character has bold attribute.
     *
     * @return true if the character is bold
     */
    public boolean isBold() {
        // The attribute int is widened to long before masking against the long flag constants.
        return (attributes & FINE_ATTR_BOLD) != 0;
    }

    /**
     * Check if the character has italic attribute.
     *
     * @return true if the character is italic
     */
    public boolean isItalic() {
        return (attributes & FINE_ATTR_ITALIC) != 0;
    }

    /**
     * Check if the character has smallcaps attribute.
     *
     * @return true if the character is smallcaps
     */
    public boolean isSmallcaps() {
        return (attributes & FINE_ATTR_SMALLCAPS) != 0;
    }

    /**
     * Check if the character is struckthrough.
     *
     * @return true if the character is struckthrough
     */
    public boolean isStrikethrough() {
        return (attributes & FINE_ATTR_STRIKETHROUGH) != 0;
    }

    /**
     * Check if the character is super- or subscript.
     *
     * @return true if the character is super- or subscript
     */
    public boolean isSuperscript() {
        return (attributes & FINE_ATTR_SUPERSCRIPT) != 0;
    }

    /**
     * Check if the character has the attribute of uncertainty.
     *
     * @return true if the character has the attribute of uncertainty
     */
    public boolean isUncertain() {
        // This flag sits at bit 16, apart from the style flags in bits 0 to 5.
        return (attributes & FINE_ATTR_UNCERTAIN) != 0;
    }

    /**
     * Check if the character is underlined.
     *
     * @return true if the character is underlined
     */
    public boolean isUnderlined() {
        return (attributes & FINE_ATTR_UNDERLINED) != 0;
    }

    /**
     * Sets the value of attributes property.
     *
     * @param value set of all detected character attributes
     */
    public void setAttributes(int value) {
        this.attributes = value;
    }

    /**
     * Sets the value of color property.
     *
     * @param color character color
     * @param bgColor character background color
     */
    public void setColor(int color, int bgColor) {
        this.color = color;
        this.bgColor = bgColor;
    }

    /**
     * Sets the value of rect property.
     *
     * @param value
     *     character bounding rectangle.
     */
    public void setRect(Rect value) {
        this.charRect = value;
    }

    /**
     * Sets the value of smallletterheight property.
     *
     * @param value
     *     small letter height of the character.
     */
    public void setSmallLetterHeight(int value) {
        this.smallLetterHeight = value;
    }

    /**
     * Sets the value of unicode property.
     *
     * @param unicode
     *     character code.
     * 
     */
    public void setUnicode(char unicode) {
        this.unicode = unicode;
    }

    /**
     * Sets the coordinates of the existing bounding rectangle.
     *
     * @param left left coordinate
     * @param top top coordinate
     * @param right right coordinate
     * @param bottom bottom coordinate
     */
    public void setRect(int left, int top, int right, int bottom) {
        // Mutates the current Rect in place, which also changes any Rect shared through the
        // constructors.
        charRect.left = left;
        charRect.top = top;
        charRect.right = right;
        charRect.bottom = bottom;
    }


    // Flags of character attributes.

    /** Flag of italic character. */
    public static final long FINE_ATTR_ITALIC = 1;

    /** Flag of bold character. */
    public static final long FINE_ATTR_BOLD = 2;

    /** Flag of underlined character. */
    public static final long FINE_ATTR_UNDERLINED = 4;

    /** Flag of struckthrough character. */
    public static final long FINE_ATTR_STRIKETHROUGH = 8;

    /** Flag of smallcaps character. */
    public static final long FINE_ATTR_SMALLCAPS = 16;

    /** Flag of super- or subscript character. */
    public static final long FINE_ATTR_SUPERSCRIPT = 32;

    /** Flag of uncertain character. */
    public static final long FINE_ATTR_UNCERTAIN = 65536;

}
