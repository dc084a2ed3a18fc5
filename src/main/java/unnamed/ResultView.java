package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * MVP view that receives a RecognitionLanguagesViewState through showResult.
 */
public interface ResultView extends MvpView {
    void showResult(RecognitionLanguagesViewState state);
}
