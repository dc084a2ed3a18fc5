/*
 * Pairs a language id with an optional dictionary file name, where a null name means no
 * dictionary. Two instances are equal when their ids match and their names are equal, with two
 * null names counting as equal. hashCode uses only the id, which stays consistent with equals
 * because equal instances share an id.
 */
package com.mitavik.mobile.ocr4;

/**
 * Recognition language with an optional user dictionary.
 * 
 * @see UserRecognitionLanguagesSet
 * 
 */
public class UserRecognitionLanguage implements IRecognitionLanguage {

	public final int id;
	public final String dictionaryName;

	public UserRecognitionLanguage(int id, String dictionaryName) {
		this.id = id;
		this.dictionaryName = dictionaryName;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof UserRecognitionLanguage) {
			UserRecognitionLanguage rhs = (UserRecognitionLanguage) obj;
			if (rhs.id == id) {
				if ((dictionaryName == null) && (rhs.dictionaryName == null))
					return true;
				if ((dictionaryName != null)
						&& (dictionaryName.equals(rhs.dictionaryName)))
					return true;
			}
		}
		return false;
	}

	@Override
	public String getFileName() {
		return dictionaryName;
	}

	@Override
	public int getLanguageId() {
		return id;
	}

	@Override
	public boolean hasDictionary() {
		return (dictionaryName != null);
	}

	@Override
	public int hashCode() {
		// Entries with the same id but different dictionaries share a hash value but remain
		// distinct members of a set.
		return id;
	}

	@Override
	public boolean isLanguagesGroup() {
		return false;
	}

    @Override
    /*
     * Only dictionaries are supported 
     */
    public boolean hasKeywords() {
      return false;
    }

}
