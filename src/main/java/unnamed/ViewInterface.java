/*
 * Commands a presenter sends to its screen: visibility toggles, showing the mapped field list,
 * confirmation dialogs and a scroll to the end.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * The view that ViewProxy records and replays: the calls its presenter makes on it.
 */
public interface ViewInterface extends MvpView {
    void toggleListVisibility(boolean visible);

    void showFieldAndValues(List<ExportState> mappedSalesofrceState);

    void toggleProgressBarVisibility(boolean visible);

    void showSalesforceSignOutConfirmDialog();

    void showResetMappingConfirmDialog();

    void smoothScrollToLastPosition();
}
