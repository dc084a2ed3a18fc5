/*
 * Immutable bundle of recognition options: mode, languages, result format, language source and an
 * id filter. Its isAllowed check passes an id only when filtering is on and the id is not
 * excluded.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public class RecognitionSettings {
    public final Context context;

    public final String name;

    public final RecognitionOptions.Mode mode;

    public final List<RecognitionOptions.Language> languages;

    public final boolean enabled;

    public final RecognitionOptions.ResultFormat resultFormat;

    public final boolean filterEnabled;

    /**
     * May be null; isAllowed treats null as having no exclusions.
     */
    public final Set<Integer> excludedIds;
    public final LanguageSources.Source languageSource;

    public RecognitionSettings(
            Context context,
            String name, LanguageSources.Source languageSource, RecognitionOptions.Mode mode,
            List<RecognitionOptions.Language> languages,
            boolean enabled,
            RecognitionOptions.ResultFormat resultFormat,
            boolean filterEnabled,
            Set<Integer> disabledIds) {
        this.languageSource = languageSource;
        this.context = context;
        this.name = name;
        this.mode = mode;
        this.languages = languages;
        this.enabled = enabled;
        this.resultFormat = resultFormat;
        this.filterEnabled = filterEnabled;
        this.excludedIds = disabledIds;
    }

    /**
     * With filterEnabled false, every id is refused; with it true, a null set allows all ids.
     * Example: excluded {4}, id 4 gives false and id 5 gives true.
     */
    public boolean isAllowed(int id) {
        if (this.filterEnabled) {
            Set<Integer> disabledIds = this.excludedIds;
            if (disabledIds == null || !disabledIds.contains(id)) {

                return true;
            }
        }
        return false;
    }

}
