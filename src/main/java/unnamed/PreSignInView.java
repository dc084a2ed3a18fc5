package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * View contract for the screen shown before sign-in.
 */
public interface PreSignInView extends MvpView {
    void openSignInScreen();

    void toggleProgressBarVisibility(boolean visible);

    void toggleSignInButtonVisibility(boolean visible);
}
