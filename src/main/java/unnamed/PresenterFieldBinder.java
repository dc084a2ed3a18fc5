/*
 * Tells the MVP library how CameraFragment gets its presenter: one LOCAL field called "presenter",
 * created by the fragment's own createPresenter and written back into the fragment.
 */
package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PresenterFieldBinder extends PresenterBinder<CameraFragment> {

   @Override
   public List<com.arellomobile.mvp.presenter.PresenterField<CameraFragment>> getPresenterFields() {
      List<com.arellomobile.mvp.presenter.PresenterField<CameraFragment>> list = new ArrayList<>();
      list.add(new PresenterField());
      return list;
   }

   public class PresenterField extends com.arellomobile.mvp.presenter.PresenterField<CameraFragment> {
      public PresenterField() {
         // The tag argument is null, and CameraPresenter is the presenter class.
         super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, CameraPresenter.class);
      }

      @Override
      public void bind(CameraFragment target, MvpPresenter presenter) {
         // Cast requires the provided presenter to be a CameraPresenter.
         target.presenter = (CameraPresenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(CameraFragment instance) {
         // The fragment itself creates the presenter instance.
         return instance.createPresenter();
      }
   }
}
