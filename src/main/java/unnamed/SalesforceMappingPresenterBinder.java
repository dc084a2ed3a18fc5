/*
 * Tells the MVP library which settings fragment field holds its presenter, how to create it and
 * how to assign it. The binder exposes that single PresenterField through getPresenterFields.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of SalesforceSettingsFragment: one LOCAL presenter of type SalesforceMappingPresenter, made by the
 * screen's createPresenter.
 */
public class SalesforceMappingPresenterBinder extends PresenterBinder<SalesforceSettingsFragment> {

    @Override
    public List<PresenterField<SalesforceSettingsFragment>> getPresenterFields() {
        // A fresh list holding one field is returned on every call.
        List<PresenterField<SalesforceSettingsFragment>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<SalesforceSettingsFragment> {

        public presenter() {
            // Passes the tag "presenter", the LOCAL type, no presenter id and
            // SalesforceMappingPresenter as the expected class.
            super("presenter", PresenterType.LOCAL, null, SalesforceMappingPresenter.class);
        }

        @Override
        public void bind(SalesforceSettingsFragment target, MvpPresenter presenter) {
            // Any other presenter type makes this cast throw ClassCastException.
            target.presenter = (SalesforceMappingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SalesforceSettingsFragment target) {
            // The fragment's createPresenter decides how the presenter is built.
            return target.createPresenter();
        }
    }
}
