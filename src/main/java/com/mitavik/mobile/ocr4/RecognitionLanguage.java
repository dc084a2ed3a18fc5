/*
 * Enumerates recognition languages; each value records whether it has a dictionary, whether it has
 * keywords, and the file name of its data. The no-argument constructor gives neither a dictionary
 * nor keywords, the (fileName, hasKeywords) constructor marks a dictionary, and the (hasKeywords)
 * constructor marks keywords without a dictionary; the last two use the enum name as the file
 * name. RecognitionData uses the need* predicates to pick pattern sets and
 * getDictionaryLanguagesForGroup to expand groups into dictionary languages.
 */
package com.mitavik.mobile.ocr4;

import java.util.EnumSet;
import java.util.Set;

/**
 * Recognition language enumeration.
 *
 */
@SuppressWarnings("unused")
public enum RecognitionLanguage implements IRecognitionLanguage {
  /**
   * getLanguageId returns the ordinal for most values, so inserting or reordering constants
   * changes their ids.
   */
  Undefined,
  Afrikaans,
  Albanian,
  Basque,
  Breton,
  Bulgarian("Bulgar", false),
  Byelorussian,
  Catalan,
  Chechen,
  CrimeanTatar,
  Croatian,
  Czech("Czech", true),
  Danish("Danish", true),
  Dutch("Dutch", true),
  DutchBelgian("Flemmish", false),
  English("English", true),
  Estonian("Eston", true),
  Fijian,
  Finnish("Finnish", true),
  French("French", true),
  German("German", true),
  GermanNewSpelling("GermanNS", false),
  Greek("Greek", true),
  Hawaiian,
  Hungarian,
  Icelandic,
  Indonesian("Indones", true),
  Irish,
  Italian("Italian", true),
  Kabardian,
  Latin,
  Latvian,
  Lithuanian,
  Macedonian,
  Malay,
  Maori,
  Mixed,         // Language group, uses English and Russian dictionaries
  Moldavian,
  Mongol,
  Norwegian,     // Any Norwegian (actually NorwegianBokmal or NorwegianNynorsk)
  NorwegianBokmal("NorwBok", true),
  NorwegianNynorsk("NorwNyn", true),
  Ossetic,
  Polish("Polish", true),
  Portuguese("Portug", true),
  PortugueseBrazilian("Brazil", true),
  Provencal,
  RhaetoRomanic,
  Romanian,
  Russian("Russian", true),
  Samoan,
  Serbian,
  Slovak,
  Slovenian,
  Spanish("Spanish", true),
  Swahili,
  Swedish("Swedish", true),
  Tagalog,
  Tatar,
  Turkish("Turkish", true),
  Ukrainian("Ukrain", true),
  Welsh,
  Digits,
  WestEuropean("WestEuropean", true), // "virtual" language group
  ChineseSimplified(true),
  ChineseTraditional(true),
  Japanese(true),
  Korean(true),
  KoreanHangul(false),
  KoreanHanja(false),
  MRZ,
  Passport_RU("Passport_RU", false),
  Passport_RU_RegExp,
  Passport_RU_Numbers("Passport_RU_Numbers", false);

  /**
   * KoreanHanja and KoreanHangul count as both CJK and Korean, which drives needCjkPatterns and
   * needKoreanSpecificPatterns.
   */
  public static final Set<RecognitionLanguage> CjkLanguages = EnumSet.of(ChineseSimplified, ChineseTraditional, Japanese,
      Korean, KoreanHanja, KoreanHangul);
  public static final Set<RecognitionLanguage> KoreanLanguages = EnumSet.of(Korean, KoreanHanja, KoreanHangul);
  public static final Set<RecognitionLanguage> LanguagesGroups = EnumSet.of(Mixed, Norwegian, WestEuropean);

  /**
   * These fields are public and non-final, so callers can change them on the shared enum
   * constants.
   */
  public boolean               hasDictionary;
  public boolean               hasKeywords;
  public String                fileName;

  RecognitionLanguage() {
    hasDictionary = false;
    hasKeywords = false;
    fileName = name();
  }

  RecognitionLanguage(String fileName, boolean hasKeywords) {
    hasDictionary = true;
    this.hasKeywords = hasKeywords;
    this.fileName = fileName;
  }

  RecognitionLanguage(boolean hasKeywords) {
    hasDictionary = false;
    this.hasKeywords = hasKeywords;
    fileName = name();
  }

  /**
   * Get languages which have corresponding dictionary files for the given language group.
   *
   * @return An array of dictionary languages.
   */
  public static RecognitionLanguage[] getDictionaryLanguagesForGroup(RecognitionLanguage group) {
    // Mixed maps to English and Russian, and Norwegian maps to Bokmal and Nynorsk; every other
    // value, WestEuropean included, comes back alone in a one-element array.
    switch (group) {
      case Mixed:
        return new RecognitionLanguage[] { English, Russian };
      case Norwegian:
        return new RecognitionLanguage[] { NorwegianBokmal, NorwegianNynorsk };
    }
    return new RecognitionLanguage[] { group };
  }

  @Override
  public String getFileName() {
    return fileName;
  }

  @Override
  public int getLanguageId() {
    // MRZ and Passport_RU share id 0x0400; ordinal ids start at Undefined = 0 and Afrikaans = 1.
    switch (this) {
      case MRZ:
      case Passport_RU:
        return 0x0400; // MRZ
      case Passport_RU_RegExp:
        return 0x0401;
      case Passport_RU_Numbers:
        return 0x0402;
      default:
        return ordinal();
    }
  }

  @Override
  public boolean hasDictionary() {
    return hasDictionary;
  }

  @Override
  public boolean hasKeywords() {
    return hasKeywords;
  }

  public boolean isCjk() {
    return CjkLanguages.contains(this);
  }

  public boolean isKorean() {
    return KoreanLanguages.contains(this);
  }

  @Override
  public boolean isLanguagesGroup() {
    return LanguagesGroups.contains(this);
  }

  public boolean needCjkPatterns() {
    // KoreanHanja is left out of CJK patterns because it uses its own Hanja set, which
    // RecognitionData skips when any CJK pattern is also needed.
    return isCjk() && this != KoreanHanja;
  }

  public boolean needEuropeanPatterns() {
    // Even MRZ and Passport values report true here; RecognitionData later drops European patterns
    // for them.
    return this != Undefined;
  }

  public boolean needKoreanHanjaPatterns() {
    return this == KoreanHanja;
  }

  public boolean needKoreanSpecificPatterns() {
    return isKorean();
  }

  public boolean needMRZPatterns() {
    return this == MRZ;
  }

  public boolean needPassportRuPatterns() {
    // All three Passport_RU variants share the single PassportRu pattern set.
    return this == Passport_RU || this == Passport_RU_RegExp || this == Passport_RU_Numbers;
  }
}
