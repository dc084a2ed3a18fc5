/*
 * Describes to the MVP library the single presenter of its target activity: a local
 * PremiumPresenter stored in the activity's presenter field and created by the activity itself.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceSettingsActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SalesforceSettingsPresenterBinder extends PresenterBinder<SalesforceSettingsActivity> {
    public class PresenterField extends BasePresenterField<SalesforceSettingsActivity> {
        public PresenterField() {
            // Name "presenter", local binding and no tag; the class given here must match the cast
            // in setPresenter.
            super("presenter", SymbolBinding.LOCAL, null, PremiumPresenter.class);
        }

        @Override
        public void setPresenter(SalesforceSettingsActivity target, MvpPresenter presenter) {
            target.presenter = (PremiumPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(SalesforceSettingsActivity delegated) {
            return delegated.createPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<SalesforceSettingsActivity>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<SalesforceSettingsActivity>> presenterFields = new ArrayList<>();
        // A fresh list is built on every call, so changes a caller makes to it do not affect later
        // results.
        presenterFields.add(new PresenterField());
        return presenterFields;
    }
}
