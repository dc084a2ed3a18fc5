/*
 * Tells the MVP library how to supply SplashActivity's presenter through one LOCAL field binding
 * named presenter. The activity's createPresenter creates that presenter, and bind then stores it
 * in the activity's presenter field.
 */
package unnamed;

import com.mitavik.mobile.bcr.ui.view.activity.splash.SplashActivity;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SplashPresenterBinder extends PresenterBinder<SplashActivity> {

	@Override
	public List<com.arellomobile.mvp.presenter.PresenterField<SplashActivity>> getPresenterFields() {
		// Builds a new list on each call.
		List<com.arellomobile.mvp.presenter.PresenterField<SplashActivity>> s = new ArrayList<>();
		s.add(new PresenterBinding());
		return s;
	}

	public class PresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<SplashActivity> {
		public PresenterBinding() {
			super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SplashPresenter.class);
		}

		@Override
		public void bind(SplashActivity target, MvpPresenter presenter) {
			// The cast holds because providePresenter returns a SplashPresenter.
			target.presenter = (SplashPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SplashActivity target) {
			return target.createPresenter();
		}
	}
}
