/*
 * Tells the MVP library which fragment field holds its presenter, how a new one is obtained and
 * how it is assigned. getPresenterFields returns the one PresenterField that covers this.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of SalesforceFieldValueFragment: one LOCAL presenter of type
 * ExportPresenter, made by the fragment's providePresenter.
 */
public class SalesforceFieldValuePresenterBinder extends PresenterBinder<SalesforceFieldValueFragment> {

    @Override
    public List<PresenterField<SalesforceFieldValueFragment>> getPresenterFields() {
        // Each call builds a fresh one-element list.
        List<PresenterField<SalesforceFieldValueFragment>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<SalesforceFieldValueFragment> {

        public presenter() {
            // Passes the tag "presenter", the LOCAL type and no presenter id, and declares
            // ExportPresenter as the class, which bind casts to.
            super("presenter", PresenterType.LOCAL, null, ExportPresenter.class);
        }

        @Override
        public void bind(SalesforceFieldValueFragment fragment, MvpPresenter presenter) {
            // Any presenter that is not an ExportPresenter makes this cast throw
            // ClassCastException.
            fragment.presenter = (ExportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SalesforceFieldValueFragment fragment) {
            // Construction is left to the fragment's own providePresenter.
            return fragment.providePresenter();
        }
    }
}
