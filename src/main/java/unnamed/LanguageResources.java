package unnamed;

import com.mitavik.mobile.bcr.lite.R;

public final class LanguageResources {
    /**
     * Maps each language to its short-name string resource.
     */
    public static final int getCodeRes(OcrLanguage language) {
        int i;
        Intrinsics.checkParameterIsNotNull(language, "$this$codeRes");
        // Every OcrLanguage constant needs a case in this switch and in getNameRes. An unlisted
        // constant reaches default and throws NoWhenBranchMatchedException.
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
            // Both Portuguese variants share one short name, while getNameRes gives them separate
            // full names.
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
            // Simplified and Traditional Chinese share one short name, so a short label alone
            // cannot tell them apart. getNameRes keeps them separate.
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
     * Maps each language to its full display-name resource. Unlike getCodeRes, every constant has
     * its own string. That includes Brazilian Portuguese and both Chinese scripts.
     */
    public static final int getNameRes(OcrLanguage language) {
        int i;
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
            case ChineseSimplified:
                i = R.string.language_chinese_simplified;
                break;
            case ChineseTraditional:
                i = R.string.language_chinese_traditional;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return i;
    }
}
