/*
 * Tells the MVP framework how to handle the single presenter of CustomContactsActivity.
 * getPresenterFields returns one field binding, whose constructor declares the field's tag and
 * presenter class. Its bind method stores a presenter into the activity, and its providePresenter
 * method obtains one through the activity's presenter() method.
 */
package unnamed;

import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of {@link CustomContactsActivity}.
 */
public class ContactsActivityPresenterBinder extends PresenterBinder<CustomContactsActivity> {
    @Override
    public List<PresenterField<CustomContactsActivity>> getPresenterFields() {
        List<PresenterField<CustomContactsActivity>> list = new ArrayList<>();
        list.add(new PresenterFieldBinding());
        return list;
    }

    public class PresenterFieldBinding extends PresenterField<CustomContactsActivity> {
        public PresenterFieldBinding() {
            // The binding has the tag "mPresenter", the LOCAL presenter type, a null presenter id
            // and CustomContactsPresenter as the concrete class.
            super(
                    "mPresenter",
                    PresenterType.LOCAL,
                    null,
                    CustomContactsPresenter.class
            );
        }

        @Override
        public void bind(CustomContactsActivity delegated, MvpPresenter presenter) {
            // The cast throws ClassCastException if the framework hands over a presenter of any
            // other class.
            delegated.presenter = (CustomContactsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomContactsActivity delegated) {
            return delegated.presenter();
        }
    }
}
