/*
 * View contract a presenter drives: item list, button and loading state, progress, retry, messages
 * and scrolling.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

import java.util.List;

public interface RecognitionView2 extends MvpView {
    void setButtonEnabled(boolean z);

    void showItems(List<ExportState> list);

    void setLoading(boolean z);

    void hideProgress();

    void retry();

    void showLongMessage();

    void smoothScrollToLastPosition();
}
