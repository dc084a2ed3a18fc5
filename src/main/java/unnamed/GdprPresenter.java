/*
 * Moxy presenter for a consent screen. saveSettings stores the user's choice on the toggle
 * control, refreshes and then disposes the configurator, and closes the screen through the view
 * state.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class GdprPresenter extends MvpPresenter<ScreenView> {
    public final ToggleControl gdprPreferences;
    public final ListItemData configurator;

    /**
     * The flag is passed straight through, so true enables the agree-and-continue button and false
     * disables it.
     */
    public final void setLoading(boolean value) {
        getViewState().setAgreeAndContinueButtonEnabled(value);
    }

    public final void saveSettings(boolean enabled, boolean isVisible) {
        gdprPreferences.setActive(enabled);
        gdprPreferences.setVisible(isVisible);
        // The toggle is fully updated and reset before the configurator is refreshed and disposed,
        // and finishActivity comes last, so the screen closes only after both are done.
        gdprPreferences.reset();
        configurator.refresh();
        configurator.dispose();
        getViewState().finishActivity();
    }

    public GdprPresenter(ToggleControl toggleControl, ListItemData listItemData) {
        super();
        // Both collaborators are required, and a null one throws before any field is set.
        Intrinsics.checkNotNullParameter(toggleControl, "gdprPreferences");
        Intrinsics.checkNotNullParameter(listItemData, "configurator");
        this.gdprPreferences = toggleControl;
        this.configurator = listItemData;
    }
}
