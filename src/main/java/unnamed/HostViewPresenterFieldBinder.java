/*
 * Tells the MVP library how to fill the presenter field of PresenterHostView. getPresenterFields
 * lists one PresenterField. The library asks that field for a presenter through providePresenter,
 * which the view builds with createPresenter. The library then hands a presenter back through
 * bind, which stores it in the view.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the "presenter" field of {@link PresenterHostView}.
 */
public class HostViewPresenterFieldBinder extends PresenterBinder<PresenterHostView> {

    /**
     * Returns the presenter fields of {@link PresenterHostView} handled by this binder.
     */
    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<PresenterHostView>> getPresenterFields() {
        // Exactly one field is bound; the list is freshly built on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<PresenterHostView>> fields = new ArrayList<>();
        fields.add(new PresenterField());
        return fields;
    }

    /**
     * This is an inner class, so every instance belongs to an enclosing binder, and
     * getPresenterFields supplies that binder.
     */
    public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField<PresenterHostView> {

        public PresenterField() {
            // Binds the field named "presenter" with local binding, no tag and HostPresenter as
            // the presenter type.
            super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, HostPresenter.class);
        }

        @Override
        public void bind(PresenterHostView delegate, MvpPresenter presenter) {
            // The cast throws if the presenter given is not a HostPresenter.
            delegate.presenter = (HostPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PresenterHostView delegate) {
            // The view itself creates the presenter instance.
            return delegate.createPresenter();
        }
    }
}
