/*
 * Suggests OCR languages from the device's default locale list. Each locale goes through three
 * transform steps: LocaleLanguage, a SupportedLocaleFilter bound to this provider, and a lookup in
 * localeMap. At most two results are returned, in the order of the locale list.
 */
package unnamed;

import android.content.Context;
import android.support.v4.os.LocaleListCompat;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LanguageLocaleProvider implements ItemProvider {
    public final Context context;

    /**
     * Built once from every OcrLanguage value. If two values share a recognition language, the
     * later one in values() order replaces the earlier, and the LinkedHashMap keeps insertion
     * order.
     */
    public final Map<RecognitionLanguage, OcrLanguage> localeMap;

    public LanguageLocaleProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        OcrLanguage[] values = OcrLanguage.values();
        // The initial capacity comes from mapCapacity for the number of values and is never below
        // 16.
        int coerceAtLeast = Ranges.coerceAtLeast(MapUtils.mapCapacity(values.length), 16);
        Map<RecognitionLanguage, OcrLanguage> linkedHashMap = new LinkedHashMap<>(coerceAtLeast);
        for (OcrLanguage ocrLanguage : values) {
            linkedHashMap.put(ocrLanguage.getRecognitionLanguage(), ocrLanguage);
        }
        this.localeMap = linkedHashMap;
    }

    public static final Context getContext(LanguageLocaleProvider languageLocaleProvider) {
        return languageLocaleProvider.context;
    }

    @Override
    public List<OcrLanguage> getItems() {
        LocaleListCompat localeListCompat = LocaleListCompat.getDefault();
        Intrinsics.checkNotNullExpressionValue(localeListCompat, "LocaleListCompat.getDefault()");
        // Takes at most two supported languages from the default locale list
        Sequence take = SequenceOps.take(SequenceOps.transform(SequenceOps.transform(SequenceOps.transform(LocaleSequenceKt.asLocaleSequence(localeListCompat), LocaleLanguage.INSTANCE), new SupportedLocaleFilter(this)), new MapGetFunction(localeMap)), 2);
        return SequenceOps.toList(take);
    }
}
