/*
 * Tells the MVP library that ScanView has a single presenter field, named "presenter" and of type
 * ScanPresenter, bound with SymbolBinding.LOCAL. The binding writes the field by direct assignment
 * and reads it back through getPresenter.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ScanPresenterBinder extends PresenterBinder<ScanView> {

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<ScanView>> getPresenterFields() {
        // A new list is built on each call.
        List<com.arellomobile.mvp.presenter.PresenterField<ScanView>> binders =
                new ArrayList<com.arellomobile.mvp.presenter.PresenterField<ScanView>>();
        binders.add(new PresenterFieldBinding());
        return binders;
    }

    public class PresenterFieldBinding extends BasePresenterField<ScanView> {

        public PresenterFieldBinding() {
            super("presenter", SymbolBinding.LOCAL, null, ScanPresenter.class);
        }

        @Override
        public void setPresenter(ScanView target, MvpPresenter presenter) {
            // A presenter of another type fails this cast with ClassCastException.
            target.presenter = (ScanPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> getPresenter(ScanView target) {
            return target.getPresenter();
        }
    }
}
