/*
 * Binder for an MVP library that declares a single presenter field on BucketImagesFragment. Its
 * providePresenter asks the fragment's createPresenter for the instance, and bind writes the
 * result into the fragment's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BucketImagesPresenterBinder extends PresenterBinder<BucketImagesFragment> {

    public class PresenterFieldBinding extends PresenterField<BucketImagesFragment> {
        public PresenterFieldBinding() {
            // The field is declared as LOCAL with a null tag and BucketImagesPresenter as its
            // class.
            super("presenter", PresenterType.LOCAL, null, BucketImagesPresenter.class);
        }

        @Override
        public void bind(BucketImagesFragment target, MvpPresenter presenter) {
            target.presenter = (BucketImagesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BucketImagesFragment delegated) {
            return delegated.createPresenter();
        }
    }

    @Override
    public List<PresenterField<BucketImagesFragment>> getPresenterFields() {
        List<PresenterField<BucketImagesFragment>> presenters = new ArrayList<>();
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
