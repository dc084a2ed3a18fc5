package com.mitavik.mobile.ocr4.layout;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;
import java.util.Set;

/**
 * Class of MOCR word alternative. Can represent various variant of word representation.
 */
public final class MocrWordVariant implements Cloneable, Serializable {

    public static final long serialVersionUID = 1;
    /** Variant of word representation. */
    public String _word;
    /** Languages where the word was found. */
    public EnumSet<RecognitionLanguage> _wordLanguages;
    /** Specifies the type of the result word. */
    public WordVariantType _type;


    /**
     * Creates an empty original word variant.
     */
    public MocrWordVariant()
    {
    	_word = "";
    	_wordLanguages = EnumSet.noneOf(RecognitionLanguage.class);
    	_type = WordVariantType.ORIGINAL;
	}


	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
		_word = (String) input.readObject();
		// Reads back the set written below, preserving its element order and type order.
		_wordLanguages = (EnumSet<RecognitionLanguage>) input.readObject();
		_type = (WordVariantType) input.readObject();
    }

    private void writeObject(ObjectOutputStream output) throws IOException
    {
    	output.writeObject(_word);
    	output.writeObject(_wordLanguages);
    	output.writeObject(_type);
    }


    /** Adds RecognitionLanguage enum literal as ordinal list number. */
	public void addWordLanguage(int index) {
		// The index is the ordinal of a RecognitionLanguage constant; reordering that enum changes
		// which language an index maps to, and an index out of range throws.
		_wordLanguages.add(RecognitionLanguage.values()[index]);
	}

    public Object clone() {
        MocrWordVariant wordVariantCopy = new MocrWordVariant();
        
        wordVariantCopy._word = _word;
        // The language set is copied so the clone does not share a mutable EnumSet; the String can
        // be shared because it is immutable.
        wordVariantCopy._wordLanguages  = EnumSet.copyOf(_wordLanguages);
        wordVariantCopy._type = _type;
        
        return wordVariantCopy;
    }

    /**
     * @return Variant of word representation.
     */
    public String getWord() {
        return _word;
    }

    /**
     * @return Languages where the variant of word was found.
     */
    public Set<RecognitionLanguage> getWordLanguages() {
        return _wordLanguages;
    }
    

    /** Returns the type of the variant word. */
    public WordVariantType getWordVariantType() {
		return _type;
	}

    
	/** Variant of word representation. */
	public void setWord(String word)
	{
		_word = word;
	}
    

    /** Sets the type of the variant word. */
	public void setWordVariantType(int typeIndex) {
		// Maps an ordinal to a type: 0 is ORIGINAL and 1 is PRIMARY_FORM. Keep the constant order
		// fixed.
		_type = WordVariantType.values()[typeIndex];
	}

	
	public String toString()
	{
		return getWord();
	}
	
	/** Describes the type of the word variant. */ 
    public static enum WordVariantType
    {
	    	ORIGINAL,//> The original word.
	    	PRIMARY_FORM;//> The primary form of the original word.
	    	WordVariantType() {}
    }
}
