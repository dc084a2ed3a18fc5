package unnamed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PresenterFieldBinder extends PresenterBinder<CameraFragment> {

   @Override
   public List<PresenterFieldBase<CameraFragment>> getPresenterFields() {
      // Lists the single presenter field injected into CameraFragment.
      List<PresenterFieldBase<CameraFragment>> list = new ArrayList<>();
      list.add(new PresenterField());
      return list;
   }

   public class PresenterField extends PresenterFieldBase<CameraFragment> {
      public PresenterField() {
         // LOCAL binding, no tag; the presenter comes from the fragment's own factory.
         super("presenter", SymbolBinding.LOCAL, null, Presenter.class);
      }

      @Override
      public void bind(CameraFragment target, MvpPresenter presenter) {
         // Cast requires the provided presenter to be a Presenter.
         target.presenter = (Presenter) presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(CameraFragment instance) {
         return instance.createPresenter();
      }
   }
}
