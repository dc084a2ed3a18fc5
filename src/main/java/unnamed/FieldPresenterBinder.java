/*
 * Moxy binder that declares one local presenter field on the fragment. The presenter instance
 * comes from the fragment's own providePresenter method, and the bound presenter is written back
 * into the fragment's presenter field. Moxy uses the list from getPresenterFields to find which
 * fields to bind.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FieldPresenterBinder extends PresenterBinder<AddSalesforceFieldFragment> {

    @Override
    public List<PresenterField<AddSalesforceFieldFragment>> getPresenterFields() {
        List<PresenterField<AddSalesforceFieldFragment>> list = new ArrayList<>();
        // Only one field is declared, so this list always has exactly one entry.
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<AddSalesforceFieldFragment> {

        public presenter() {
            // The tag "presenter" and the LOCAL type identify this field to Moxy, and the field is
            // declared as ScreenPresenter.
            super("presenter", PresenterType.LOCAL, null, ScreenPresenter.class);
        }

        @Override
        public void bind(AddSalesforceFieldFragment fragment, MvpPresenter presenter) {
            // The cast requires the presenter passed in to be a ScreenPresenter, otherwise it
            // throws ClassCastException.
            fragment.presenter = (ScreenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AddSalesforceFieldFragment fragment) {
            return fragment.providePresenter();
        }
    }
}
