package com.arellomobile.mvp;

import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for moxy-android's MvpDialogFragment (the platform DialogFragment that drives an
 * MvpDelegate), which no registry serves: the delegate follows the fragment's lifecycle.
 */
public class MvpDialogFragment extends DialogFragment {

    private MvpDelegate<? extends MvpDialogFragment> mvpDelegate;

    public MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null && getActivity().isFinishing() || isRemoving()) {
            getMvpDelegate().onDestroy();
        }
    }
}
