/*
 * Builds reducers for the recognition languages screen. Each method returns a function that takes
 * the current state and returns a copy with new items or a new choice, leaving the given state
 * untouched. initialize fills the rows and sets the starting choice. toggleLanguage then flips one
 * language against whatever choice the state holds at that moment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The reducers of the recognition languages screen's state.
 */
public final class LanguageActions {
    /**
     * The class keeps no state, so this one shared instance serves every caller.
     */
    public static final LanguageActions INSTANCE = new LanguageActions();

    /**
     * The list: the device's languages first (English among them is locked on), then the others;
     * the chosen languages are the picked ones.
     */
    public final Function1<RecognitionLanguagesViewState, RecognitionLanguagesViewState> initialize(
            final List<OcrLanguage> languages, final List<OcrLanguage> systemLanguages, final List<? extends OcrLanguage> selected) {
        return new Function1<RecognitionLanguagesViewState, RecognitionLanguagesViewState>() {
            @Override
            public RecognitionLanguagesViewState invoke(RecognitionLanguagesViewState state) {
                // Rows follow the list order: every system language in its given order, then the
                // remaining languages.
                List<RecognitionLanguagesViewState.LanguageItem> items = new ArrayList<>();
                for (OcrLanguage language : systemLanguages) {
                    // The locked row can't be changed: it is not enabled.
                    items.add(new RecognitionLanguagesViewState.LanguageItem.SystemLanguage(language, language == OcrLanguage.English, language != OcrLanguage.English));
                }
                for (OcrLanguage language : languages) {
                    // A language in both lists is shown only once, as a system row. contains is a
                    // linear scan, so this loop costs the number of languages times the number of
                    // system languages.
                    if (!systemLanguages.contains(language)) {
                        items.add(new RecognitionLanguagesViewState.LanguageItem.OtherLanguage(language, true));
                    }
                }
                // The set drops duplicate picks and keeps each one at its first position, so a
                // language listed twice counts once.
                Set<OcrLanguage> picked = new LinkedHashSet<OcrLanguage>(selected);
                // With no picks the state gets a SingleChoice built with true, not an empty
                // MultipleChoice.
                Choice<OcrLanguage> choice = picked.isEmpty() ? new Choice.SingleChoice<OcrLanguage>(true)
                        : new Choice.MultipleChoice<OcrLanguage>(picked);
                return state.copy(items, choice);
            }
        };
    }

    /**
     * Picks the language, or drops it when it was picked.
     */
    public final Function1<RecognitionLanguagesViewState, RecognitionLanguagesViewState> toggleLanguage(final OcrLanguage language) {
        return new Function1<RecognitionLanguagesViewState, RecognitionLanguagesViewState>() {
            @Override
            public RecognitionLanguagesViewState invoke(RecognitionLanguagesViewState state) {
                Choice<OcrLanguage> choice = state.getChoice();
                // The new flag negates the current membership: a picked language is dropped and
                // any other is added. The items are passed on unchanged.
                return state.copy(state.getItems(), choice.setSelected(language, !choice.contains(language)));
            }
        };
    }
}
