/*
 * Tells the MVP library how StoreActivity's presenter is made and injected. getPresenterFields
 * returns one PresenterField: its getPresenter asks the activity to create the presenter, and its
 * setPresenter casts that presenter back to StorePresenter and stores it in the activity.
 */
package unnamed;

import com.mitavik.mobile.bcr.store.StoreActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the "presenter" field of StoreActivity to the presenter that the activity provides.
 */
public class StorePresenterBinder extends PresenterBinder<StoreActivity> {
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<StoreActivity>> getPresenterFields() {
        // A new list is built on every call and holds a single binding.
        List<com.arellomobile.mvp.presenter.PresenterField<StoreActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends BasePresenterField<StoreActivity> {
        public PresenterField() {
            // The field name and class given here must match the activity's presenter field and
            // the cast in setPresenter, or that cast throws ClassCastException.
            super("presenter", SymbolBinding.LOCAL, null, StorePresenter.class);
        }

        @Override
        public void setPresenter(StoreActivity target, MvpPresenter presenter) {
            target.presenter = (StorePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(StoreActivity target) {
            return target.createPresenter();
        }
    }
}
