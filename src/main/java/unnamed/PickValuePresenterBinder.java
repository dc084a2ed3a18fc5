/*
 * Moxy presenter binding for PickValueFragment. The list holds one field entry: its
 * providePresenter asks the fragment to create the presenter, and its bind writes that presenter
 * back into the fragment's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the presenter field of PickValueFragment: one LOCAL presenter of type PickValuePresenter, made by the
 * screen's createPresenter.
 */
public class PickValuePresenterBinder extends PresenterBinder<PickValueFragment> {

    @Override
    public List<PresenterField<PickValueFragment>> getPresenterFields() {
        List<PresenterField<PickValueFragment>> list = new ArrayList<>();
        list.add(new presenter());
        return list;
    }

    public class presenter extends PresenterField<PickValueFragment> {

        public presenter() {
            // LOCAL scope with no custom tag; the class argument gives Moxy the presenter's type.
            super("presenter", PresenterType.LOCAL, null, PickValuePresenter.class);
        }

        @Override
        public void bind(PickValueFragment target, MvpPresenter presenter) {
            // The cast relies on createPresenter having returned a PickValuePresenter, or a
            // ClassCastException follows.
            target.presenter = (PickValuePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PickValueFragment target) {
            return target.createPresenter();
        }
    }
}
