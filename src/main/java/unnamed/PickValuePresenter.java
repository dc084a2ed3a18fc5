/*
 * Shared base for picker screens on Moxy's MvpPresenter. Subclasses override the empty hooks
 * reportAnalytics, onBackPressed and onItemClick, while the final methods fix when those hooks
 * run. navigateBack runs onBackPressed before the router exits, and saveValue filters out a
 * missing selection before calling selectValue.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Base of the value pickers (a picklist value for export, a card field for the mapping): the
 * field's name key, the back and save actions. A checked row reaches selectValue, which by default
 * hands it to onItemClick.
 */
public abstract class PickValuePresenter extends MvpPresenter<PickValueView> {
    public final ScreenNavigator3 router;
    public String fieldNameKey;

    public PickValuePresenter(ScreenNavigator3 router) {
        // A null router throws here at construction rather than at the first navigation.
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
    }

    public final ScreenNavigator3 getRouter() {
        return this.router;
    }

    public final void setFieldNameKey(String fieldNameKey) {
        Intrinsics.checkNotNullParameter(fieldNameKey, "<set-?>");
        this.fieldNameKey = fieldNameKey;
    }

    /**
     * Set by the screen before the first view attaches; reading it earlier throws.
     */
    public final String getFieldNameKey() {
        String fieldNameKey = this.fieldNameKey;
        if (fieldNameKey == null) {
            // This call is expected to throw; the throw null that follows makes sure nothing falls
            // through even if it returned.
            Intrinsics.throwUninitializedPropertyAccessException("fieldNameKey");
            throw null;
        }
        return fieldNameKey;
    }

    public void onResume() {
        // Runs on every resume, so analytics can be reported more than once per screen.
        reportAnalytics();
    }

    public void reportAnalytics() {
    }

    public void onBackPressed() {
    }

    public final void navigateBack() {
        // The hook runs before exit, while this screen is still the current one.
        onBackPressed();
        this.router.exit();
    }

    public void selectValue(int index) {
        onItemClick(index);
    }

    public void onItemClick(int position) {
    }

    /**
     * The save item: the checked row again; nothing when no row is checked (a negative index).
     */
    public final void saveValue(int index) {
        // For example, index -1 does nothing, and index 2 calls selectValue(2), which by default
        // reaches onItemClick(2).
        if (index >= 0) {
            selectValue(index);
        }
    }
}
