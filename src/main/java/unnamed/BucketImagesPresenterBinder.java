package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BucketImagesPresenterBinder extends PresenterBinder<PresenterHost> {

    /**
     * Binds a LOCAL presenter to the host's "presenter" field and builds it through the host's
     * createPresenter.
     */
    public class PresenterFieldBinding extends PresenterField<PresenterHost> {
        public PresenterFieldBinding() {
            super("presenter", PresenterType.LOCAL, null, BucketImagesPresenterImpl.class);
        }

        @Override
        public void bind(PresenterHost target, MvpPresenter presenter) {
            target.presenter = (BucketImagesPresenterImpl) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PresenterHost delegated) {
            return delegated.createPresenter();
        }
    }

    @Override
    public List<PresenterField<PresenterHost>> getPresenterFields() {
        List<PresenterField<PresenterHost>> presenters = new ArrayList<>();
        presenters.add(new PresenterFieldBinding());
        return presenters;
    }
}
