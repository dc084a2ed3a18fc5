package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * MVP view contract through which a presenter drives progress, messages, the result state, the
 * navigation buttons, the visible step, loading, and auto-stop errors.
 */
public interface ContentView extends MvpView {
  void setProgress(int max);
  void showMessage(String msg);
  void showResult(SyncStateHolder.UiState state);
  void setButtons(boolean backEnable, boolean nextEnable, boolean skipEnable, int backGroundColor);
  void showStep(int visibleViewId);
  void setLoading(boolean loading);
  void showAutoStop(int errorCode);
}
