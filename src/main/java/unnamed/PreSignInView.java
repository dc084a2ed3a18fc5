package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * View contract for the screen shown before sign-in.
 */
public interface PreSignInView extends MvpView {
    void navigateNext();

    void setCardsVisible(boolean z);

    void setEnabled(boolean z);
}
