/*
 * Binds a MigrationPresenter into the presenter field of RescanMigrationDialogFragment for the
 * Moxy MVP library. getPresenterFields reports exactly one field. That field's provider asks the
 * fragment to create the presenter, and its bind method writes the result back into the fragment.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PresenterFieldBinder2 extends PresenterBinder<RescanMigrationDialogFragment> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<RescanMigrationDialogFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<RescanMigrationDialogFragment>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new PresenterField());
        return presenterBinders;
    }

    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField<RescanMigrationDialogFragment> {

        public PresenterField() {
            // Registers the field named presenter with LOCAL scope, so the presenter belongs to
            // this fragment and is not shared globally.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, MigrationPresenter.class);
        }

        @Override
        public void bind(RescanMigrationDialogFragment myFragment, MvpPresenter presenter) {
            // The cast expects the library to pass in the MigrationPresenter that providePresenter
            // created.
            myFragment.presenter = (MigrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RescanMigrationDialogFragment myFragment) {
            return myFragment.providePresenter();
        }
    }
}
