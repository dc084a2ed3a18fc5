/*
 * Dialog fragment that lists recognition languages for either onboarding or settings, depending on
 * the params parcelable that Companion.newInstance stores under "params". createPresenter opens a
 * child scope of the root scope, installs a module built from those params and takes the presenter
 * from it. onDetach closes that scope once the fragment is really leaving. onViewCreated builds
 * the list and its adapter, and showResult pushes the items and choice of each view state into
 * that adapter. The screen is tracked once the fragment is both resumed and visible to the user,
 * whichever of the two happens last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatDialogFragment;

import java.util.HashMap;

public final class RecognitionLanguagesFragment extends MvpAppCompatDialogFragment implements ResultView {

    public static final Companion Companion = new Companion(null);
    public LanguageAdapter adapter;
    public LanguagesPresenter presenter;

    /**
     * Returns the presenter field. If the field is still null, it reports the property as
     * uninitialised through Intrinsics instead.
     */
    public final LanguagesPresenter getPresenter() {
        LanguagesPresenter current = this.presenter;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Asks the presenter to save the chosen languages. If no presenter is set, only the
     * uninitialised-property report runs.
     */
    public final void refresh() {
        LanguagesPresenter current = this.presenter;
        if (current != null) {
            current.saveLanguages();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
    }

    /**
     * A missing argument bundle and a missing params entry both end in the same
     * IllegalArgumentException below.
     */
    public final LanguagesPresenter createPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            RecognitionLanguagesScreenParams params = (RecognitionLanguagesScreenParams) arguments.getParcelable("params");
            if (params != null) {
                Intrinsics.try_(params, "arguments?.getParcelable…RAMS should not be null\")");
                // onDetach closes this scope by the same name, so the two scope strings must
                // match.
                ServiceScope toothpick = ScopeManager.openScope("ROOT_SCOPE", "RECOGNITION_LANGUAGES_SCOPE");
                // The module is installed before getInstance so the presenter can be built from
                // its bindings.
                toothpick.installModules(new RecognitionLanguagesScreenModule(params));
                Object instance = toothpick.getInstance(LanguagesPresenter.class);
                Intrinsics.try_(instance, "toothpick.getInstance(Re…gesPresenter::class.java)");

                return (LanguagesPresenter) instance;
            }
        }

        throw new IllegalArgumentException("EXTRA_PARAMS should not be null");
    }

    @Override
    public void showResult(RecognitionLanguagesViewState viewState) {
        Intrinsics.byte_(viewState, "viewState");
        LanguageAdapter current = this.adapter;
        if (current != null) {
            current.setItems(viewState.getItems());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        current = this.adapter;
        if (current != null) {
            current.setChoice(viewState.getChoice());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

    }


    /**
     * Sends a screen parameter to the presenter that holds the activity, its local class name and
     * a name taken from params: "Onboarding Languages" when onboarding, otherwise "Settings
     * Languages".
     */
    public final void trackScreen() {
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            RecognitionLanguagesScreenParams params = (RecognitionLanguagesScreenParams) arguments.getParcelable("params");
            if (params != null) {
                Activity activity = this.requireActivity();
                Intrinsics.try_(activity, "requireActivity()");
                LanguagesPresenter current = this.presenter;
                if (current != null) {
                    String name = params.isOnboarding() ? "Onboarding Languages" : "Settings Languages";
                    String localClassName = activity.getLocalClassName();
                    Intrinsics.try_(localClassName, "activity.localClassName");
                    current.onDataChanged(new FirebaseScreenParameter(activity, name, localClassName));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                }
                // Returning here means the IllegalArgumentException below is reached only when the
                // arguments or the params are missing.
                return;
            }
        }

        throw new IllegalArgumentException("EXTRA_PARAMS should not be null");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.byte_(inflater, "inflater");
        Bundle arguments = getArguments();
        if (arguments != null) {
            RecognitionLanguagesScreenParams params = (RecognitionLanguagesScreenParams) arguments.getParcelable("params");
            if (params != null) {
                Intrinsics.try_(params, "arguments?.getParcelable…RAMS should not be null\")");
                int layoutId;
                // The onboarding flag chooses between two layouts. onViewCreated looks up a view
                // with id recyclerView in whichever one is inflated.
                if (params.isOnboarding()) {
                    layoutId = R.layout.fragment_onboarding_recognition_languages;
                } else {
                    layoutId = R.layout.fragment_recognition_languages;
                }

                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                return inflater.inflate(layoutId, container, false);
            }
        }

        throw new IllegalArgumentException("EXTRA_PARAMS should not be null");
    }


    @Override
    public void onDetach() {
        Activity activity = getActivity();
        // the scope is closed only when this fragment is really going away
        boolean closeScope = false;
        // If an activity is present and finishing, the scope is closed at once. Otherwise, if the
        // state has been saved, the scope is kept open.
        if (activity == null || !activity.isFinishing()) {
            if (!isStateSaved()) {
                Fragment parent = getParentFragment();
                boolean parentRemoving = false;
                // Walks up the parent chain until it finds an ancestor that is removing. For
                // example, a dialog inside a parent fragment that is being removed closes the
                // scope even though the dialog itself is not removing.
                while (!parentRemoving && parent != null) {
                    parentRemoving = parent.isRemoving();
                    parent = parent.getParentFragment();
                }

                if (isRemoving() || parentRemoving) {
                    closeScope = true;
                }
            }
        } else {
            closeScope = true;
        }

        // The scope is closed before super.onDetach. If the state was saved and the activity is
        // not finishing, the scope stays open.
        if (closeScope) {
            ScopeManager.closeScope("RECOGNITION_LANGUAGES_SCOPE");
        }

        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks here only if the fragment is already visible. setUserVisibleHint covers the other
        // order, so a screen that becomes visible after resuming is tracked too.
        if (getUserVisibleHint()) {
            this.trackScreen();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.byte_(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Intrinsics.try_(context, "requireContext()");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        Intrinsics.try_(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        // The two decorations are added in this order, which is the order RecyclerView applies
        // them.
        recyclerView.addItemDecoration(new LanguageItemDecoration());
        recyclerView.addItemDecoration(new AllLanguagesDecoration());

        // A new adapter is made each time the view is created, and it gets a
        // LanguageSelectedHandler for this fragment before it is attached to the list.
        this.adapter = new LanguageAdapter();
        LanguageAdapter createdAdapter = this.adapter;
        if (createdAdapter != null) {
            LanguageSelectedHandler listener = new LanguageSelectedHandler(this);
            createdAdapter.setOnRecognitionLanguageClickListener(listener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        LanguageAdapter adapter = this.adapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Counterpart to onResume: tracking needs the fragment to be both visible and resumed, and
        // each callback checks the other state, so either order ends in a trackScreen call.
        if (isVisibleToUser && isResumed()) {
            this.trackScreen();
        }
    }

    public HashMap viewCache;

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        /**
         * Stores params under the "params" key that onCreateView, createPresenter and trackScreen
         * read back. A fragment created without this method gets an IllegalArgumentException from
         * those methods.
         */
        public final RecognitionLanguagesFragment newInstance(RecognitionLanguagesScreenParams params) {
            Intrinsics.byte_(params, "params");
            RecognitionLanguagesFragment fragment = new RecognitionLanguagesFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("params", params);
            fragment.setArguments(bundle);
            return fragment;
        }


        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
