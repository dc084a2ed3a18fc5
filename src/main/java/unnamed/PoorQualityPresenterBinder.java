/*
 * Tells the MVP library how to fill PoorQualityActivity's presenter field: getPresenterFields
 * hands back one field descriptor, whose getPresenter asks the activity to build the presenter and
 * whose setPresenter stores it on the activity.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.recognition.PoorQualityActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the "presenter" field of PoorQualityActivity.
 */
public class PoorQualityPresenterBinder extends PresenterBinder<PoorQualityActivity> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PoorQualityActivity>> getPresenterFields() {
        // The full name is needed because PresenterField alone means the inner class below; a
        // fresh list is built on every call.
        List<com.arellomobile.mvp.presenter.PresenterField<PoorQualityActivity>> presenters = new ArrayList<>();
        presenters.add(new PresenterField());
        return presenters;
    }

    public class PresenterField extends BasePresenterField<PoorQualityActivity> {

        public PresenterField() {
            super("presenter", SymbolBinding.LOCAL, null, PoorQualityPresenter.class);
        }

        @Override
        public void setPresenter(PoorQualityActivity target, MvpPresenter presenter) {
            // A presenter of any other class throws ClassCastException here.
            target.presenter = (PoorQualityPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(PoorQualityActivity target) {
            return target.createPresenter();
        }
    }
}
