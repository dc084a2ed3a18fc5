package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Class for MOCR word info.
 */
public final class MocrWordInfo implements Cloneable, Serializable {

    public static final long serialVersionUID = 1;
    public ArrayList<MocrWordVariant> _wordVariants = new ArrayList<MocrWordVariant>();
    public int _attributes = 0;
    public Rect _rect = new Rect();
    public int _smallLetterHeight = 0;


    public MocrWordInfo() {}

    /**
     * Must read fields in the same order writeObject writes them: variants, attributes, rect as
     * four ints, letter height.
     */
    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
    	_wordVariants = (ArrayList<MocrWordVariant>) input.readObject();
        _attributes = input.readInt();
        _rect = new Rect();
        _rect.left = input.readInt();
        _rect.top = input.readInt();
        _rect.right = input.readInt();
        _rect.bottom = input.readInt();
        _smallLetterHeight = input.readInt();
    }

    private void writeObject(ObjectOutputStream output) throws IOException
    {
    	output.writeObject(_wordVariants);
        output.writeInt(_attributes);
        output.writeInt(_rect.left);
        output.writeInt(_rect.top);
        output.writeInt(_rect.right);
        output.writeInt(_rect.bottom);
        output.writeInt(_smallLetterHeight);
    }

    public void addWordVariant(MocrWordVariant wordVariant) {
		_wordVariants.add(wordVariant);
	}

    @Override
    public Object clone() {
        MocrWordInfo wordInfoCopy = new MocrWordInfo();

        wordInfoCopy._wordVariants.ensureCapacity(_wordVariants.size());
        for (MocrWordVariant wordVariant: _wordVariants) {
            wordInfoCopy.addWordVariant((MocrWordVariant) wordVariant.clone());
        }
        wordInfoCopy._attributes = _attributes;
        // A new Rect is created so the copy and the original do not share a rectangle.
        wordInfoCopy._rect = new Rect(_rect);
        wordInfoCopy._smallLetterHeight = _smallLetterHeight;

        return wordInfoCopy;
    }

    /**
     * @return word attributes.
     */
    public int getAttributes() {
        return _attributes;
    }

    /**
     * @return Bounding rectangle of the word.
     */
	public Rect getRect()
	{
		return _rect;
	}

	/**
	 * @return Mean height of lowercase letters with no descenders and/or diacritics (like d, f, i, l, t, k).
	 */
	public int getSmallLetterHeight()
	{
		return _smallLetterHeight;
	}


    /**
     * @return Collection of word variants or alternatives for word recognition information.
     */
    public Collection<MocrWordVariant> getWordVariants() {
        return _wordVariants;
    }


	/**
	 * @param attributes word attributes.
	 */
	public void setAttributes(int attributes) {
		_attributes = attributes;
	}

	public void setRect(int left, int top, int right, int bottom)
	{
		_rect = new Rect(left, top, right, bottom);
	}
	
	
	/** Mean height of lowercase letters with no descenders and/or diacritics (like d, f, i, l, t, k). */ 
	public void setSmallLetterHeight(int smallLetterHeight)
	{	
		_smallLetterHeight = smallLetterHeight;
	}

	
	/** The attributes of the word. */
	public static final class Attributes
	{	
		public static final int NOT_WORD = 2;
		public static final int SPLIT_WORD = 4;
		public static final int HYPHENATED_WORD = 8;
	}
}
