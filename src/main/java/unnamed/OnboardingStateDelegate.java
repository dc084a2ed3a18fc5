/*
 * Property delegate for the presenter's ConsentViewState: do__3 is the getter and returns the held
 * value, while do__2 is the setter, storing the new state and then handing it to the presenter's
 * view state to render.
 */
package unnamed;

/**
 * Holds the onboarding presenter's state; each new state is rendered by the view.
 */
public final class OnboardingStateDelegate implements BBa<OnboardingPresenter, ConsentViewState> {
    public final OnboardingPresenter presenter;
    public ConsentViewState value;

    public OnboardingStateDelegate(ConsentViewState initialValue, ConsentViewState initialState, OnboardingPresenter presenter) {
        this.value = initialValue;
        this.presenter = presenter;
    }

    @Override
    public ConsentViewState do__3(OnboardingPresenter thisRef, TBa property) {
        return value;
    }

    @Override
    public void do__2(OnboardingPresenter thisRef, TBa property, ConsentViewState value) {
        this.value = value;
        // Every assignment renders, even one of a state equal to the current one.
        presenter.getViewState().renderState(value);
    }
}
