/*
 * Handles a click on one language row, bound to that row's holder and language.
 */
package unnamed;

import android.view.View;

/**
 * Reports a click on a language row to the holder's item click listener, if one is set.
 */
final class LanguageClickListener implements View.OnClickListener {
    private final LanguageViewHolder holder;

    private final OcrLanguage language;

    LanguageClickListener(LanguageViewHolder holder, OcrLanguage language) {
        this.holder = holder;
        this.language = language;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the holder on each click, so one set after binding still
        // receives it. With none set, the click is ignored.
        Function1<? super OcrLanguage, Unit> listener = holder.itemClickListener;
        if (listener != null) {
            listener.invoke(language);
        }
    }
}
