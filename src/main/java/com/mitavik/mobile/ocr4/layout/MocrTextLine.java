package com.mitavik.mobile.ocr4.layout;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Class of single text line.
 */
public final class MocrTextLine implements Cloneable, Serializable {

	public static final long serialVersionUID = 2L;
	public ArrayList<MocrCharacter> _characters = new ArrayList<MocrCharacter>();
	public ArrayList<MocrWordInfo> _wordsInfo = new ArrayList<MocrWordInfo>();
	public Rect _rect = new Rect();
	public int _baseLine = 0;
	public String _text = null;


	/**
	 * Must read fields in the same order writeObject writes them; _text is not stored and is
	 * rebuilt on demand.
	 */
	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
		_characters = (ArrayList<MocrCharacter>) input.readObject();
		_wordsInfo = (ArrayList<MocrWordInfo>) input.readObject();
		_rect = new Rect();
        _rect.left = input.readInt();
        _rect.top = input.readInt();
        _rect.right = input.readInt();
        _rect.bottom = input.readInt();
        _baseLine = input.readInt();
    }

    private void writeObject(ObjectOutputStream output) throws IOException
    {
    	output.writeObject(_characters);
    	output.writeObject(_wordsInfo);
        output.writeInt(_rect.left);
        output.writeInt(_rect.top);
        output.writeInt(_rect.right);
        output.writeInt(_rect.bottom);
        output.writeInt(_baseLine);
    }


	public MocrTextLine() {}

	public void addCharacter(MocrCharacter character) {
		_characters.add(character);
		// Clears the cached text so the next getText includes the new character.
		_text = null;
	}

	public void addWordInfo(MocrWordInfo wordInfo) {
		_wordsInfo.add(wordInfo);
	}

	public Object clone() {
		MocrTextLine textLineCopy = new MocrTextLine();

		textLineCopy._characters.ensureCapacity(_characters.size());
		for (MocrCharacter character: _characters) {
			textLineCopy.addCharacter((MocrCharacter) character.clone());
		}

		textLineCopy._wordsInfo.ensureCapacity(_wordsInfo.size());
		for (MocrWordInfo wordInfo: _wordsInfo) {
			textLineCopy.addWordInfo((MocrWordInfo) wordInfo.clone());
		}

		// A new Rect is created so the copy and the original never share a mutable rectangle.
		textLineCopy._rect = new Rect(_rect);
		textLineCopy._baseLine = _baseLine;
		
		return textLineCopy;
    }

	/**
	 * @return Collection of character info for visual-char-array correspondence.
	 */
	public Collection<MocrCharacter> getCharacters() {
		return _characters;
	}

	/**
	 * @return Bounding rectangle of line at screen.
	 */
	public Rect getRect() {
		return _rect;
	}

	/**
	 * @return whole text line on the screen.
	 */
	public String getText() {
		if (_text == null) {
			_text = new String();
			for (MocrCharacter character: _characters) {
				_text += character.getUnicode();
			}
		}
		return _text;
	}

	/**
	 * @return Array of wordInfo of the current line.
	 */
	public Collection<MocrWordInfo> getWordsInfo() {
		return _wordsInfo;
	}

	/**
	 * @param baseLine base line.
	 */
	public void setBaseLine(int baseLine) {
		_baseLine = baseLine;
	}

	/**
	 * @param rect Bounding rectangle of line at screen.
	 */
	public void setRect(Rect rect) {
		// Stores the reference as given, so later changes to the caller's Rect show up in this
		// line.
		_rect = rect;
	}

	/** Returns text of the line with hyphenation/splitting information and alternative forms (if available). */
	@Override
	public String toString() {
		// With no word info this returns the plain text; otherwise it returns a multi-line report.
		if (_wordsInfo.isEmpty())
			return getText();
		else {
			StringBuilder builder = new StringBuilder();
			builder.append("Text: ").append(getText());
			builder.append('\n');
			builder.append("Words info:\n");
			for (MocrWordInfo wordInfo: _wordsInfo) {
				// Entries marked NOT_WORD are skipped, and they do not get a line of their own.
				if ((wordInfo.getAttributes() & MocrWordInfo.Attributes.NOT_WORD) != 0)
					continue;

				// All ORIGINAL variants are listed first, then the other variants with a type
				// prefix.
				for (MocrWordVariant wordVariant: wordInfo.getWordVariants()) {
					if (wordVariant.getWordVariantType() == MocrWordVariant.WordVariantType.ORIGINAL)
						builder.append(' ').append(wordVariant.getWord());
				}
				
				for (MocrWordVariant wordVariant: wordInfo.getWordVariants()) {
					if (wordVariant.getWordVariantType() != MocrWordVariant.WordVariantType.ORIGINAL) {
						String typePrefix = null;
					    // Only PRIMARY_FORM has a prefix; any other non-original type would be
					    // printed as "null:".
					    if (wordVariant.getWordVariantType() == MocrWordVariant.WordVariantType.PRIMARY_FORM)
							typePrefix = "PF";
						builder.append(' ').append(typePrefix).append(':').append(wordVariant.getWord());
					}
				}
				builder.append('\n');
			}
			return builder.toString();
		}
    }

	/**
	 * @param left position of left line boundary on screen.
	 * @param top position of top line boundary on screen.
	 * @param right position of right line boundary on screen.
	 * @param bottom position of bottom boundary on screen.
	 */
	public void setRect(int left, int top, int right, int bottom) {
		setRect(new Rect(left, top, right, bottom));
	}
}
