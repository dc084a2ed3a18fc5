package unnamed;

import android.net.Uri;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * View contract for the export error screen. showFile passes a display name together with its Uri.
 */
public interface ExportErrorView extends MvpView {
    void setLoading(boolean loading);

    void setSaveEnabled(boolean enabled);

    void setListVisible(boolean visible);

    void showErrorMessage(String message);

    void showItems(List<ExportState> items);

    void showFile(String name, Uri uri);

    void finishScreen();
}
