/*
 * A HashSet of user recognition languages, so entries with the same id and dictionary name are
 * stored once. getUserRecognitionLanguageCollection builds a new ArrayList of fresh copies, each
 * rebuilt from its id and file name, so changing the list does not touch the set.
 */
package com.mitavik.mobile.ocr4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Set of {@link UserRecognitionLanguage}.
 *
 * @see RecognitionLanguagesSet
 *
 */
public final class UserRecognitionLanguagesSet extends HashSet<UserRecognitionLanguage> {

    public static final long serialVersionUID = 2L;

    public Collection<UserRecognitionLanguage> getUserRecognitionLanguageCollection() {
        Collection<UserRecognitionLanguage> result = new ArrayList<UserRecognitionLanguage>();
        // The list follows the HashSet's iteration order, which is not guaranteed to match
        // insertion order.
        for (IRecognitionLanguage recognitionLanguage : this) {
            result.add(new UserRecognitionLanguage(recognitionLanguage.getLanguageId(),
                                                   recognitionLanguage.getFileName()));
        }
        return result;
    }

}
