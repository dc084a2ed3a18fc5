package unnamed;

import android.content.SharedPreferences;

public final class SortOrderWriter implements Xta {

    public final SharedPreferences preferences;

    public final SortOrder sortOrderSource;

    @Override
    public final void do__2(Vta emitter) {
        jBa.byte_(emitter, "emitter");

        try {
            SharedPreferences.Editor preferencesEditor = preferences.edit();
            jBa.try_(preferencesEditor, "editor");
            preferencesEditor.putInt("SORT_ORDER", sortOrderSource.getValue());

            boolean success = preferencesEditor.commit();

            if (!emitter.int_()) {
                if (success) {
                    emitter.onComplete();
                    return;
                }

                emitter.do__2(new IllegalStateException("Failed to commit changes"));
            }

        } catch (Throwable t) {
            if (!emitter.int_()) {
                emitter.do__2(t);
            }
        }
    }

    public SortOrderWriter(SharedPreferences preferences, SortOrder sortOrderSource) {
        this.preferences = preferences;
        this.sortOrderSource = sortOrderSource;
    }
}
