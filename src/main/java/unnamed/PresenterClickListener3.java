/*
 * Click listener that asks the pre-sign-in fragment's presenter to move to the next screen. It
 * fetches the presenter again on each click.
 */
package unnamed;

import android.view.View;

public final class PresenterClickListener3 implements View.OnClickListener {

    public final PreSignInFragment presenter;

    @Override
    public final void onClick(View view) {
        this.presenter.getPresenter().navigateToNextScreen();
    }

    public PresenterClickListener3(PreSignInFragment presenter) {
        super();
        this.presenter = presenter;
    }

}
