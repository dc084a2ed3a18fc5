/*
 * The presenter either shows the empty state or passes the list of field infos to display.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The view that CompositeView records and replays: the calls its presenter makes on it.
 */
public interface FieldInfosView extends MvpView {
    void showEmptyView();

    void showFieldInfos(List<FieldInfo> fieldInfos);
}
