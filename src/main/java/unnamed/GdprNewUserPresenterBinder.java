/*
 * Binds GdprNewUserActivity's presenter field for the MVP library. The single field binding asks
 * the activity for a GdprPresenter through getPresenter and stores the one it gets back through
 * setPresenter. getPresenterFields returns a new list holding that one binding each time it is
 * called.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.mitavik.mobile.gdpr.ui.view.activity.GdprNewUserActivity;

import java.util.ArrayList;
import java.util.List;

public class GdprNewUserPresenterBinder extends PresenterBinder<GdprNewUserActivity> {
    public class PresenterField extends BasePresenterField<GdprNewUserActivity> {
        public PresenterField() {
            // The field is named presenter, bound as LOCAL with no tag, and its presenter class is
            // GdprPresenter.
            super("presenter", SymbolBinding.LOCAL, null, GdprPresenter.class);
        }

        @Override
        public void setPresenter(GdprNewUserActivity target, MvpPresenter presenter) {
            // The cast holds as long as the presenter passed in is the one getPresenter supplied.
            target.presenter = (GdprPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(GdprNewUserActivity delegated) {
            // The activity builds its presenter from its own preferences and the GDPR configuration.
            return delegated.createPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<GdprNewUserActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<GdprNewUserActivity>> presenterFields = new ArrayList<>();
        presenterFields.add(new GdprNewUserPresenterBinder.PresenterField());
        return presenterFields;
    }
}
