/*
 * The commands that the onboarding presenter sends: render a ConsentViewState, or call
 * showTooLowLanguagesToast.
 */
package unnamed;

import com.arellomobile.mvp.MvpView;

/**
 * The onboarding screen as its presenter sees it.
 */
public interface OnboardingView extends MvpView {
    void renderState(ConsentViewState state);

    void showTooLowLanguagesToast();
}
