/*
 * The clicked view is ignored; each click calls navigateToNextScreen on whatever presenter the
 * fragment returns at that moment, and a null presenter there throws NullPointerException.
 */
package unnamed;

import android.view.View;

/**
 * Hands the sign-in button's click to the fragment's presenter, which opens the sign-in screen.
 */
public final class PresenterDelegateClickListener implements View.OnClickListener {
    public final PreSignInFragment fragment;

    public PresenterDelegateClickListener(PreSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getPresenter().navigateToNextScreen();
    }
}
