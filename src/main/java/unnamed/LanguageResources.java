/*
 * Maps recognition languages to Android string resources: a fixed map from engine languages to
 * display names, plus two switches from OcrLanguage to a short code string and to a full name
 * string. The map is filled once in the static block and then wrapped read-only. getCodeRes and
 * getNameRes differ only where languages share a short code: both Portuguese variants share one
 * code, as do both Chinese variants, while their full names stay distinct.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class LanguageResources {
    /**
     * The display-name resource of each engine language that has one; the recognition screen
     * names a missing language with it.
     */
    public static final Map<RecognitionLanguage, Integer> RESOURCE_IDS;

    static {
        // EnumMap iterates in the enum's declaration order and rejects null keys; the twenty-five
        // entries below are the whole map.
        Map<RecognitionLanguage, Integer> ids = new EnumMap<>(RecognitionLanguage.class);
        ids.put(RecognitionLanguage.ChineseSimplified, R.string.language_chinese_simplified);
        ids.put(RecognitionLanguage.ChineseTraditional, R.string.language_chinese_traditional);
        ids.put(RecognitionLanguage.Czech, R.string.language_czech);
        ids.put(RecognitionLanguage.Danish, R.string.language_danish);
        ids.put(RecognitionLanguage.Dutch, R.string.language_dutch);
        ids.put(RecognitionLanguage.English, R.string.language_english);
        ids.put(RecognitionLanguage.Estonian, R.string.language_estonian);
        ids.put(RecognitionLanguage.Finnish, R.string.language_finnish);
        ids.put(RecognitionLanguage.French, R.string.language_french);
        ids.put(RecognitionLanguage.German, R.string.language_german);
        ids.put(RecognitionLanguage.Greek, R.string.language_greek);
        ids.put(RecognitionLanguage.Indonesian, R.string.language_indonesian);
        ids.put(RecognitionLanguage.Italian, R.string.language_italian);
        ids.put(RecognitionLanguage.Japanese, R.string.language_japanese);
        ids.put(RecognitionLanguage.Korean, R.string.language_korean);
        ids.put(RecognitionLanguage.NorwegianBokmal, R.string.language_norwegian_bokmal);
        ids.put(RecognitionLanguage.NorwegianNynorsk, R.string.language_norwegian_nynorsk);
        ids.put(RecognitionLanguage.Polish, R.string.language_polish);
        ids.put(RecognitionLanguage.Portuguese, R.string.language_portuguese);
        ids.put(RecognitionLanguage.PortugueseBrazilian, R.string.language_portuguese_brazilian);
        ids.put(RecognitionLanguage.Russian, R.string.language_russian);
        ids.put(RecognitionLanguage.Spanish, R.string.language_spanish);
        ids.put(RecognitionLanguage.Swedish, R.string.language_swedish);
        ids.put(RecognitionLanguage.Turkish, R.string.language_turkish);
        ids.put(RecognitionLanguage.Ukrainian, R.string.language_ukrainian);
        // Through the wrapper, put or remove on RESOURCE_IDS throws UnsupportedOperationException.
        RESOURCE_IDS = Collections.unmodifiableMap(ids);
    }

    /**
     * Gives the string resource of a language's short name; some languages share one, so the
     * result can't always tell them apart.
     */
    public static final int getCodeRes(OcrLanguage language) {
        int i;
        // A null language fails here with an exception before the switch is reached.
        Intrinsics.checkParameterIsNotNull(language, "$this$codeRes");
        // A language with no case below reaches default and throws NoWhenBranchMatchedException,
        // so a new OcrLanguage constant needs a case here and in getNameRes.
        switch (language) {
            case English:
                i = R.string.short_name_english;
                break;
            case Danish:
                i = R.string.short_name_danish;
                break;
            case Dutch:
                i = R.string.short_name_dutch;
                break;
            case Estonian:
                i = R.string.short_name_estonian;
                break;
            case Finnish:
                i = R.string.short_name_finnish;
                break;
            case French:
                i = R.string.short_name_french;
                break;
            case German:
                i = R.string.short_name_german;
                break;
            case Greek:
                i = R.string.short_name_greek;
                break;
            case Indonesian:
                i = R.string.short_name_indonesian;
                break;
            case Italian:
                i = R.string.short_name_italian;
                break;
            case Korean:
                i = R.string.short_name_korean;
                break;
            case NorwegianBokmal:
                i = R.string.short_name_norwegian_bokmal;
                break;
            case NorwegianNynorsk:
                i = R.string.short_name_norwegian_nynorsk;
                break;
            case Polish:
                i = R.string.short_name_polish;
                break;
            // Both Portuguese variants fall through to one resource: PortugueseBrazilian gives
            // short_name_portuguese too.
            case Portuguese:
            case PortugueseBrazilian:
                i = R.string.short_name_portuguese;
                break;
            case Russian:
                i = R.string.short_name_russian;
                break;
            case Spanish:
                i = R.string.short_name_spanish;
                break;
            case Swedish:
                i = R.string.short_name_swedish;
                break;
            case Turkish:
                i = R.string.short_name_turkish;
                break;
            case Ukrainian:
                i = R.string.short_name_ukrainian;
                break;
            case Czech:
                i = R.string.short_name_czech;
                break;
            case Japanese:
                i = R.string.short_name_japanese;
                break;
            // Simplified and Traditional Chinese likewise both give short_name_chinese.
            case ChineseSimplified:
            case ChineseTraditional:
                i = R.string.short_name_chinese;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }

    /**
     * Gives the string resource of a language's full name; each case has its own resource, and the
     * ids match those RESOURCE_IDS holds for the same-named engine languages.
     */
    public static final int getNameRes(OcrLanguage language) {
        int i;
        // As in getCodeRes, a null language fails before the switch.
        Intrinsics.checkParameterIsNotNull(language, "$this$nameRes");
        switch (language) {
            case English:
                i = R.string.language_english;
                break;
            case Danish:
                i = R.string.language_danish;
                break;
            case Dutch:
                i = R.string.language_dutch;
                break;
            case Estonian:
                i = R.string.language_estonian;
                break;
            case Finnish:
                i = R.string.language_finnish;
                break;
            case French:
                i = R.string.language_french;
                break;
            case German:
                i = R.string.language_german;
                break;
            case Greek:
                i = R.string.language_greek;
                break;
            case Indonesian:
                i = R.string.language_indonesian;
                break;
            case Italian:
                i = R.string.language_italian;
                break;
            case Korean:
                i = R.string.language_korean;
                break;
            case NorwegianBokmal:
                i = R.string.language_norwegian_bokmal;
                break;
            case NorwegianNynorsk:
                i = R.string.language_norwegian_nynorsk;
                break;
            case Polish:
                i = R.string.language_polish;
                break;
            // Unlike getCodeRes, the two Portuguese variants get separate resources here.
            case Portuguese:
                i = R.string.language_portuguese;
                break;
            case PortugueseBrazilian:
                i = R.string.language_portuguese_brazilian;
                break;
            case Russian:
                i = R.string.language_russian;
                break;
            case Spanish:
                i = R.string.language_spanish;
                break;
            case Swedish:
                i = R.string.language_swedish;
                break;
            case Turkish:
                i = R.string.language_turkish;
                break;
            case Ukrainian:
                i = R.string.language_ukrainian;
                break;
            case Czech:
                i = R.string.language_czech;
                break;
            case Japanese:
                i = R.string.language_japanese;
                break;
            // The Chinese variants also keep separate names, as they do in RESOURCE_IDS.
            case ChineseSimplified:
                i = R.string.language_chinese_simplified;
                break;
            case ChineseTraditional:
                i = R.string.language_chinese_traditional;
                break;
            // An unhandled constant throws here too, the same as in getCodeRes.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
