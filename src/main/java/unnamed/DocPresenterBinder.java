/*
 * Binds the presenter field of Controller for the MVP library. getPresenterFields returns a single
 * field descriptor. It gets a presenter from the controller's providePresenter and writes the
 * presenter it is given into the controller's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class DocPresenterBinder extends PresenterBinder<Controller> {

    public class DocPresenterField extends BasePresenterField<Controller> {
        public DocPresenterField() {
            // Tags the field presenter, with local binding, no presenter id and
            // CustomMorePresenter as the type. setPresenter fails with a ClassCastException for
            // any other presenter class.
            super("presenter", SymbolBinding.LOCAL, null, CustomMorePresenter.class);
        }

        @Override
        public void setPresenter(Controller delegate, MvpPresenter presenter) {
            delegate.presenter = (CustomMorePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(Controller delegate) {
            return delegate.providePresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<Controller>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<Controller>> presenterFields = new ArrayList<>();
        presenterFields.add(new DocPresenterField());
        return presenterFields;
    }
}
