/*
 * Callers learn a language's data file name and numeric id, and whether it brings a dictionary or
 * keywords or stands for a group of languages.
 */
package com.mitavik.mobile.ocr4;

/**
 * A recognition language: a built-in one ({@link RecognitionLanguage}) or a user one with its own
 * dictionary ({@link UserRecognitionLanguage}).
 */
public interface IRecognitionLanguage {
    /** Name of the language's data files, without directory and extension. */
    String getFileName();

    int getLanguageId();

    boolean hasDictionary();

    boolean hasKeywords();

    boolean isLanguagesGroup();
}
