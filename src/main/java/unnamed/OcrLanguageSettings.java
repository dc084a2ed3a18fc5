/*
 * Maps the app's OcrLanguage constants to and from the RecognitionLanguage values that
 * AccountStore keeps in preferences. The constructor builds a lookup from each constant's
 * recognition language back to the constant. Setters turn OcrLanguage values into recognition
 * languages before storing them, and getEnabledLanguages uses the lookup to turn stored values
 * back. observeLanguages wraps the settings in an Observable of Unit built by
 * LanguagesOnSubscribe.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OcrLanguageSettings {
    public final Context context;
    /**
     * Built once from every OcrLanguage constant; if two constants shared a recognition language,
     * the later one would replace the earlier.
     */
    public final Map<RecognitionLanguage, OcrLanguage> languagesByRecognitionLanguage;

    public OcrLanguageSettings(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        OcrLanguage[] values = OcrLanguage.values();
        int length = values.length;
        // The initial capacity is never below 16, whatever the number of constants.
        Map linkedHashMap = new LinkedHashMap(Ranges.coerceAtLeast(MapUtils.mapCapacity(length), 16));
        for (int i = 0; i < length; i++) {
            OcrLanguage ocrLanguage = values[i];
            linkedHashMap.put(ocrLanguage.getRecognitionLanguage(), ocrLanguage);
        }
        this.languagesByRecognitionLanguage = linkedHashMap;
    }

    /**
     * Static accessor for the settings' context.
     */
    public static final Context getContext(OcrLanguageSettings settings) {
        return settings.context;
    }

    public final void setLanguages(List<? extends OcrLanguage> list) {
        Intrinsics.checkParameterIsNotNull(list, "languages");
        // Sized from the list, with 10 passed as the fallback size.
        ArrayList<RecognitionLanguage> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault((Iterable) list, 10));
        for (OcrLanguage recognitionLanguage : list) {
            arrayList.add(recognitionLanguage.getRecognitionLanguage());
        }
        // Replaces the stored list with the given languages, in the given order.
        AccountStore.setRecognitionLanguages(this.context, (List) arrayList);
    }

    public final List<OcrLanguage> getEnabledLanguages() {
        Iterable recognitionLanguages = AccountStore.getRecognitionLanguages(this.context);
        Intrinsics.checkExpressionValueIsNotNull(recognitionLanguages, "PreferenceUtils\n        \u2026gnitionLanguages(context)");
        Collection arrayList = new ArrayList();
        for (Object next : recognitionLanguages) {
            // Stored languages with no matching constant are skipped, and the result keeps the
            // stored order.
            Object obj = (OcrLanguage) this.languagesByRecognitionLanguage.get(next);
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }

    public final void setLanguageEnabled(OcrLanguage ocrLanguage, boolean z) {
        Intrinsics.checkParameterIsNotNull(ocrLanguage, "language");
        // Changes one language's enabled flag, leaving the others stored as they are.
        AccountStore.setRecognitionLanguageEnabled(this.context, ocrLanguage.getRecognitionLanguage(), z);
    }

    public final Observable<Unit> observeLanguages() {
        // Each subscription runs LanguagesOnSubscribe with these settings.
        Observable<Unit> observable = Observable.create(new LanguagesOnSubscribe<Unit>(this));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit\u2026ext(Unit)\n        }\n    }");
        return observable;
    }
}
