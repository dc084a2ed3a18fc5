/*
 * Fills PreSignInFragment's presenter field for the MVP library: getPresenterFields returns a
 * one-item list, and its descriptor builds the presenter through providePresenter, then stores it
 * with bind.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of PreSignInFragment: one LOCAL presenter of type SalesforceSignInPresenter, made by the
 * screen's createPresenter.
 */
public class PreSignInPresenterBinder extends PresenterBinder<PreSignInFragment> {

    @Override
    public List<PresenterField<PreSignInFragment>> getPresenterFields() {
        List<PresenterField<PreSignInFragment>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<PreSignInFragment> {

        public presenter() {
            // The field name, LOCAL type, null tag and presenter class together describe the field
            // to the library.
            super("presenter", PresenterType.LOCAL, null, SalesforceSignInPresenter.class);
        }

        @Override
        public void bind(PreSignInFragment target, MvpPresenter presenter) {
            // A presenter of another class throws ClassCastException here.
            target.presenter = (SalesforceSignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreSignInFragment target) {
            // The fragment alone decides how the presenter is built.
            return target.createPresenter();
        }
    }
}
