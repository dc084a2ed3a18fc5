package unnamed;

import android.net.Uri;

import com.arellomobile.mvp.MvpView;

import java.util.List;

/**
 * View contract for the CRM export screen (its view state is CommandingView): the list, the
 * loading and export progress, the error, and the error dialog with its report's Uri.
 */
public interface ExportErrorView extends MvpView {
    void toggleListVisibility(boolean visible);

    void toggleLoadingProgressBarVisibility(boolean visible);

    void showFieldAndValues(List<ExportState> states);

    void showErrorState(String message);

    void smoothScrollToLastPosition();

    void toggleExportProgressBarVisibility(boolean visible);

    void showErrorDialog(String message, Uri errorReport);
}
