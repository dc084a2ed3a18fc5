/*
 * Tells the Moxy presenter machinery how to create and inject the single presenter of
 * SalesforceExportFragment. getPresenterFields lists one field descriptor: its providePresenter
 * asks the fragment for the instance, and its bind writes that instance back into the fragment's
 * field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of SalesforceExportFragment: one LOCAL presenter of type ExportDataPresenter, made by the
 * screen's providePresenter.
 */
public class ExportDataPresenterBinder extends PresenterBinder<SalesforceExportFragment> {

    @Override
    public List<PresenterField<SalesforceExportFragment>> getPresenterFields() {
        // A new list is built on each call, and it holds only this one descriptor.
        List<PresenterField<SalesforceExportFragment>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<SalesforceExportFragment> {

        public presenter() {
            // The cast in bind depends on the presenter class given here, and the tag matches the
            // fragment's field name.
            super("presenter", PresenterType.LOCAL, null, ExportDataPresenter.class);
        }

        @Override
        public void bind(SalesforceExportFragment target, MvpPresenter presenter) {
            target.presenter = (ExportDataPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SalesforceExportFragment target) {
            return target.providePresenter();
        }
    }
}
