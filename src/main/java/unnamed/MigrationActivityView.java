/*
 * The commands that MigrationComponent sends to the screen through its view state.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The migration screen: the rescan dialog, the end of the migration and its error dialogs.
 */
public interface MigrationActivityView extends MvpView {
    /**
     * Called when a Count.Empty event arrives on the view relays.
     */
    void showDefault();

    /**
     * The migration is over: the callback opens the next screen.
     */
    void showLanguageList(ProfileStore.Callback events);

    /**
     * A step failed in a way the user may skip.
     */
    void showLanguageSearch(MigrationException exception);

    /**
     * For failures that are not a MigrationException.
     */
    void showError(Throwable throwable);
}
