/*
 * Tells the MVP library which field of the export activity holds its presenter, how to obtain one
 * and how to set it. getPresenterFields lists the single PresenterField that does this.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.salesforce.SalesforceExportActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of SalesforceExportActivity: one LOCAL presenter of type PreferenceStore, made by the
 * screen's createPresenter.
 */
public class SalesforceExportPresenterBinder extends PresenterBinder<SalesforceExportActivity> {

    @Override
    public List<PresenterField<SalesforceExportActivity>> getPresenterFields() {
        // A new list with exactly one entry is built on every call.
        List<PresenterField<SalesforceExportActivity>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<SalesforceExportActivity> {

        public presenter() {
            // Passes the tag "presenter", the LOCAL type, no presenter id and the presenter class.
            // The class must match the cast in bind.
            super("presenter", PresenterType.LOCAL, null, PreferenceStore.class);
        }

        @Override
        public void bind(SalesforceExportActivity target, MvpPresenter presenter) {
            // The cast throws ClassCastException if the supplied presenter is of any other type.
            target.presenter = (PreferenceStore) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SalesforceExportActivity target) {
            // The activity decides how the presenter is constructed.
            return target.createPresenter();
        }
    }
}
