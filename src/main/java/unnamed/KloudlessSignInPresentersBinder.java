/*
 * Tells the MVP library which presenter field KloudlessSignInActivity has and how to fill it. The
 * one field, tagged "presenter", is LOCAL with no presenter id; the activity's initPresenter makes
 * it, and bind stores it in the activity's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of KloudlessSignInActivity: one LOCAL SignInPresenter, made by the
 * screen's initPresenter for the service of its intent.
 */
public class KloudlessSignInPresentersBinder extends PresenterBinder<KloudlessSignInActivity> {

    @Override
    public List<PresenterField<KloudlessSignInActivity>> getPresenterFields() {
        // Builds a new list on each call, holding a new field description.
        List<PresenterField<KloudlessSignInActivity>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<KloudlessSignInActivity> {

        public presenter() {
            // The null is the presenter id; the class is the presenter type the field expects.
            super("presenter", PresenterType.LOCAL, null, SignInPresenter.class);
        }

        @Override
        public void bind(KloudlessSignInActivity target, MvpPresenter presenter) {
            target.presenter = (SignInPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KloudlessSignInActivity target) {
            return target.initPresenter();
        }
    }
}
