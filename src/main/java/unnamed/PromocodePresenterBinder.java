/*
 * Tells the MVP library how to fill PromocodeActivity's presenter field: one field descriptor
 * whose getPresenter asks the activity to build a presenter and whose setPresenter stores it.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.promocode.PromocodeActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the "presenter" field of PromocodeActivity to the presenter that the activity provides.
 */
public class PromocodePresenterBinder extends PresenterBinder<PromocodeActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PromocodeActivity>> getPresenterFields() {
        // The inner PresenterField shadows the library's class of that name, hence the full name
        // in this type; a new list is made per call.
        List<com.arellomobile.mvp.presenter.PresenterField<PromocodeActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends BasePresenterField<PromocodeActivity> {
        public PresenterField() {
            super("presenter", SymbolBinding.LOCAL, null, PromocodePresenter.class);
        }

        @Override
        public void setPresenter(PromocodeActivity target, MvpPresenter presenter) {
            // Any other presenter type throws ClassCastException.
            target.presenter = (PromocodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(PromocodeActivity target) {
            return target.createPresenter();
        }
    }
}
