/*
 * Moxy binder for OnboardingActivity that exposes one presenter field. That field creates the
 * presenter through the activity's createPresenter and writes it back into the activity's
 * presenter field.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.onboarding.OnboardingActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class OnboardingPresenterBinder extends PresenterBinder<OnboardingActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<OnboardingActivity>> getPresenterFields() {
        // A new list with one field descriptor is built on every call.
        List<com.arellomobile.mvp.presenter.PresenterField<OnboardingActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new OnboardingPresenterField());
        return presenterBinders;
    }

    public class OnboardingPresenterField extends BasePresenterField<OnboardingActivity> {

        public OnboardingPresenterField() {
            // Describes the field named presenter with LOCAL binding, null as the third argument
            // and OnboardingPresenter as its type.
            super("presenter", SymbolBinding.LOCAL, null, OnboardingPresenter.class);
        }

        @Override
        public void setPresenter(OnboardingActivity target, MvpPresenter presenter) {
            // The cast requires an OnboardingPresenter, and any other presenter type throws
            // ClassCastException.
            target.presenter = (OnboardingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(OnboardingActivity target) {
            // Despite its name, this builds a new presenter each time by calling createPresenter
            // on the target.
            return target.createPresenter();
        }
    }

}
