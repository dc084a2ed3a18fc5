/*
 * Registers one presenter field with the MVP library. getPresenterFields lists a single binding.
 * Its providePresenter asks the fragment to build a BucketsPresenter, and its bind writes the
 * presenter the library hands back into the fragment's presenter field.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the album list's LOCAL presenter to its "presenter" field, built by createPresenter.
 */
public class GalleryBucketsFragmentPresentersBinder extends PresenterBinder<GalleryBucketsFragment> {

    public class PresenterBinding extends PresenterField<GalleryBucketsFragment> {
        public PresenterBinding() {
            // The field is named presenter, bound as LOCAL with a null tag, and holds a
            // BucketsPresenter.
            super("presenter", PresenterType.LOCAL, null, BucketsPresenter.class);
        }

        @Override
        public void bind(GalleryBucketsFragment target, MvpPresenter presenter) {
            // The cast holds as long as the library passes back a presenter that this binding's
            // providePresenter made.
            target.presenter = (BucketsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GalleryBucketsFragment target) {
            // The fragment builds the presenter itself, so this binding needs no dependencies of
            // its own.
            return target.createPresenter();
        }
    }

    @Override
    public List<PresenterField<GalleryBucketsFragment>> getPresenterFields() {
        // A new list is made on each call and holds just the one binding.
        List<PresenterField<GalleryBucketsFragment>> presenters = new ArrayList<>();
        presenters.add(new PresenterBinding());
        return presenters;
    }
}
