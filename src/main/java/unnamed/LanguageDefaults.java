package unnamed;

import android.support.v7.util.DiffUtil;

/**
 * The recognition languages list's item callback.
 */
public final class LanguageDefaults {

    /**
     * An item is the same row when it is of the same kind for the same language; its contents are
     * the same when the items are equal.
     */
    public static final DiffUtil.ItemCallback<RecognitionLanguagesViewState.LanguageItem> DEFAULT =
            AdapterDelegatesKt.diffCallback((oldItem, newItem) ->
                    oldItem.getClass() == newItem.getClass() && oldItem.getLanguage() == newItem.getLanguage());
}
