/*
 * Moxy presenter binder for HostScreen that declares a single local presenter field. The field
 * gets the screen's presenter through providePresenter and stores a presenter into the screen's
 * presenter field through bind.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ViewPresenterBinder extends PresenterBinder<HostScreen> {
    @Override
    public List<PresenterField<HostScreen>> getPresenterFields() {
        // Builds a new list on each call, holding the one field.
        List<PresenterField<HostScreen>> presenterFields = new ArrayList<>();
        presenterFields.add(new LocalPresenterField());
        return presenterFields;
    }

    public class LocalPresenterField extends PresenterField<HostScreen> {
        public LocalPresenterField() {
            // The arguments are tag "presenter", local type, no presenter id, and HostPresenter as
            // the presenter class.
            super("presenter", PresenterType.LOCAL, null, HostPresenter.class);
        }

        @Override
        public void bind(HostScreen target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the presenter is not a HostPresenter.
            target.presenter = (HostPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(HostScreen target) {
            return target.providePresenter();
        }
    }
}
