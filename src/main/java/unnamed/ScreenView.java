package unnamed;

import com.arellomobile.mvp.MvpView;

public interface ScreenView extends MvpView {

    void setProgressVisible(boolean visible);

    void close();
}
