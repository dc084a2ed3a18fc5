/*
 * MVP view contract for an images screen: title, loading and progress indicators, content, empty
 * state and messages by integer id.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ImagesView extends MvpView {
    void showTitle(String title);
    void setLoadingVisible(boolean visible);
    void showContent();
    void showMessage(int messageId);
    void setProgressVisible(boolean visible);
    void showEmptyState();
}
