/*
 * Presenter binder for MigrationFragment. Its single field descriptor asks the fragment's
 * providePresenter for a presenter and stores the presenter it is given in the fragment's
 * presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ProfilePresenterBinder extends PresenterBinder<MigrationFragment> {

    public class ProfilePresenterField extends BasePresenterField<MigrationFragment> {
        public ProfilePresenterField() {
            // Tags the field presenter, with local binding, no presenter id and RetryProvider as
            // the type. setPresenter fails with a ClassCastException for any other presenter
            // class.
            super("presenter", SymbolBinding.LOCAL, null, RetryProvider.class);
        }

        @Override
        public MvpPresenter<?> getPresenter(MigrationFragment delegate) {
            return delegate.providePresenter();
        }

        @Override
        public void setPresenter(MigrationFragment delegate, MvpPresenter presenter) {
            delegate.presenter = (RetryProvider) presenter;
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<MigrationFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<MigrationFragment>> presenterFields = new ArrayList<>();
        presenterFields.add(new ProfilePresenterField());
        return presenterFields;
    }
}
