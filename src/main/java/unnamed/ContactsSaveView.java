/*
 * MvpView contract for a contacts-save screen: title, progress, save and cancel enablement,
 * messages, errors and an empty state, with text given either as a String or as an int resource
 * id.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ContactsSaveView extends MvpView {
    void setTitleRes(int titleRes);

    void setProgressVisible(boolean visible);

    void setSaveButtonEnabled(boolean enabled);

    void setCancelEnabled(boolean enabled);

    void showMessage(String message);

    void showError(String error);

    void showMessageRes(int messageRes);

    void showProgressRes(int progressRes);

    void showProgressText(String text);

    void showEmptyState(boolean empty);
}
