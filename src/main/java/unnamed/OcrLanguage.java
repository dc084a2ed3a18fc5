/*
 * Pairs each of its 25 OCR languages with a constant in two external enums, RecognitionLanguage
 * and Language. Code that holds one OcrLanguage can then pass the matching value to whichever API
 * it calls. Every entry pairs constants of the same name, but the enum offers no reverse lookup.
 * Finding an OcrLanguage from one of the library constants therefore means scanning values() and
 * comparing the matching getter.
 */
package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;
import com.mitavik.mobile.rtr.Language;

public enum OcrLanguage {
    /**
     * Constructor arguments come in the order RecognitionLanguage, then Language. A new entry
     * needs a constant from each enum and must keep that order, or it will not compile.
     */
    English(RecognitionLanguage.English, com.mitavik.mobile.rtr.Language.English),
    Danish(RecognitionLanguage.Danish, com.mitavik.mobile.rtr.Language.Danish),
    Dutch(RecognitionLanguage.Dutch, com.mitavik.mobile.rtr.Language.Dutch),
    Estonian(RecognitionLanguage.Estonian, com.mitavik.mobile.rtr.Language.Estonian),
    Finnish(RecognitionLanguage.Finnish, com.mitavik.mobile.rtr.Language.Finnish),
    French(RecognitionLanguage.French, com.mitavik.mobile.rtr.Language.French),
    German(RecognitionLanguage.German, com.mitavik.mobile.rtr.Language.German),
    Greek(RecognitionLanguage.Greek, com.mitavik.mobile.rtr.Language.Greek),
    Indonesian(RecognitionLanguage.Indonesian, com.mitavik.mobile.rtr.Language.Indonesian),
    Italian(RecognitionLanguage.Italian, com.mitavik.mobile.rtr.Language.Italian),
    Korean(RecognitionLanguage.Korean, com.mitavik.mobile.rtr.Language.Korean),
    NorwegianBokmal(RecognitionLanguage.NorwegianBokmal, com.mitavik.mobile.rtr.Language.NorwegianBokmal),
    NorwegianNynorsk(RecognitionLanguage.NorwegianNynorsk, com.mitavik.mobile.rtr.Language.NorwegianNynorsk),
    Polish(RecognitionLanguage.Polish, com.mitavik.mobile.rtr.Language.Polish),
    Portuguese(RecognitionLanguage.Portuguese, com.mitavik.mobile.rtr.Language.Portuguese),
    PortugueseBrazilian(RecognitionLanguage.PortugueseBrazilian, com.mitavik.mobile.rtr.Language.PortugueseBrazilian),
    Russian(RecognitionLanguage.Russian, com.mitavik.mobile.rtr.Language.Russian),
    Spanish(RecognitionLanguage.Spanish, com.mitavik.mobile.rtr.Language.Spanish),
    Swedish(RecognitionLanguage.Swedish, com.mitavik.mobile.rtr.Language.Swedish),
    Turkish(RecognitionLanguage.Turkish, com.mitavik.mobile.rtr.Language.Turkish),
    Ukrainian(RecognitionLanguage.Ukrainian, com.mitavik.mobile.rtr.Language.Ukrainian),
    /**
     * ordinal() follows declaration order, so Czech through ChineseTraditional come after
     * Ukrainian rather than in alphabetical order. Inserting an entry anywhere above shifts the
     * ordinal of every later entry.
     */
    Czech(RecognitionLanguage.Czech, com.mitavik.mobile.rtr.Language.Czech),
    Japanese(RecognitionLanguage.Japanese, com.mitavik.mobile.rtr.Language.Japanese),
    ChineseSimplified(RecognitionLanguage.ChineseSimplified, com.mitavik.mobile.rtr.Language.ChineseSimplified),
    ChineseTraditional(RecognitionLanguage.ChineseTraditional, com.mitavik.mobile.rtr.Language.ChineseTraditional);

    /**
     * Both fields are final and set only in the constructor, so an entry's pairing cannot change
     * at runtime.
     */
    public final Language language;
    public final RecognitionLanguage recognitionLanguage;

    /**
     * Neither getter ever returns null, since every entry passes an enum constant for both
     * arguments.
     */
    public final RecognitionLanguage getRecognitionLanguage() {
        return this.recognitionLanguage;
    }

    public final Language getLanguage() {
        return this.language;
    }

    /**
     * Enum constructors are implicitly private, so only the entries listed above can exist.
     */
    OcrLanguage(RecognitionLanguage recognitionLanguage, Language language) {
        this.recognitionLanguage = recognitionLanguage;
        this.language = language;
    }
}
