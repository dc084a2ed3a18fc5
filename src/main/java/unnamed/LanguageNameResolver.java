/*
 * Turns an OCR language into its display name by looking up the language's string resource through
 * the given activity, so the text comes from that activity's resources.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;

public final class LanguageNameResolver extends FunctionBase<String> implements Function1<OcrLanguage, String> {
    public final PoorQualityActivity activity;

    @Override
    public final String invoke(OcrLanguage lang) {
        String name = activity.getString(LanguageResources.getNameRes(lang));
        return name;
    }

    public LanguageNameResolver(PoorQualityActivity activity) {
        super(1);
        this.activity = activity;
    }
}
