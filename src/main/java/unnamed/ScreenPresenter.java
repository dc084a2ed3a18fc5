/*
 * Base presenter for screens that list field infos. It holds the navigation router, leaves exit
 * and field-change handling to subclasses, and shows either the list or an empty view.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

public abstract class ScreenPresenter extends MvpPresenter<FieldInfosView> {

    public final ScreenNavigator3 router;

    public ScreenPresenter(ScreenNavigator3 router) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        this.router = router;
    }

    public final ScreenNavigator3 getRouter() {
        return this.router;
    }

    public final void goBack() {
        this.router.back();
    }

    public abstract void onExit();

    public abstract void onFieldsChanged(List<FieldInfo> list);

    /**
     * An empty list shows the empty view instead of an empty list.
     */
    public final void showFieldInfos(List<FieldInfo> list) {
        Intrinsics.checkParameterIsNotNull(list, "fieldInfos");
        if (list.isEmpty()) {
            getViewState().showEmptyView();
        } else {
            getViewState().showFieldInfos(list);
        }
    }
}
