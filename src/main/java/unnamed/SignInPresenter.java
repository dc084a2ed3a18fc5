/*
 * Drives a sign-in screen for a cloud storage service. On first attach it clears the stored
 * sign-in data for the chosen service when the device is online. When offline, it shows the
 * content and runs a follow-up action on the UI scheduler 700 ms later. Sign-in from a redirect
 * runs through the repository, and every subscription goes into disposables, which onDestroy
 * releases. The service must be set with setService before getService or subscribeToService is
 * called.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.concurrent.TimeUnit;

@InjectViewState
public final class SignInPresenter extends MvpPresenter<ImagesView> {
    public final SchedulerProvider schedulerProvider;
    public final KloudlessAuthRepository interactor;
    public final NetworkStatus networkInfo;
    public final LifecycleBus disposables;
    public String service;

    public SignInPresenter(KeyValueStorage kloudlessInteractor, SchedulerProvider schedulerProvider, NetworkStatus networkInfo) {
        Intrinsics.checkParameterIsNotNull(kloudlessInteractor, "kloudlessInteractor");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(networkInfo, "networkInfo");
        this.schedulerProvider = schedulerProvider;
        this.networkInfo = networkInfo;
        // The storage is cast to the repository type, so passing a different KeyValueStorage makes
        // the constructor throw ClassCastException.
        this.interactor = (KloudlessAuthRepository) kloudlessInteractor;
        this.disposables = new LifecycleBus();
    }

    // Static entry points used by the subscription callbacks.
    public static final void accessShowErrorState(SignInPresenter presenter) {
        presenter.showErrorState();
    }

    public static final void accessShowStartState(SignInPresenter presenter) {
        presenter.showStartState();
    }

    public static final KloudlessAuthRepository accessGetInteractor(SignInPresenter presenter) {
        return presenter.interactor;
    }

    public static final void accessShowLoading(SignInPresenter presenter) {
        presenter.showLoading();
    }

    public static final void accessHideLoading(SignInPresenter presenter) {
        presenter.hideLoading();
    }

    public final boolean canHandleUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        return this.interactor.isAuthRedirect(url);
    }

    public final String getService() {
        String str = this.service;
        if (str != null) {
            return str;
        }
        // An unset service throws UninitializedPropertyAccessException; the following throw null
        // is never reached but satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("service");
        throw null;
    }

    public final void setService(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.service = str;
    }

    public final void showStartState() {
        getViewState().showEmptyState();
        getViewState().showMessage(0);
    }

    public final void subscribeToService() {
        KloudlessAuthRepository kloudlessInteractor = this.interactor;
        String str = this.service;
        if (str != null) {
            // Results arrive on the UI scheduler, and doFinally runs the refresher whether the
            // call completes, fails or is disposed.
            Disposable disposable = kloudlessInteractor.removeSignInData(str).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ActivitySubscription<>(this)).doFinally(new ViewStateRefresher(this)).subscribe();
            Intrinsics.checkExpressionValueIsNotNull(disposable, "kloudlessInteractor\n    \u2026             .subscribe()");
            // Adding the subscription to disposables lets onDestroy cancel it if the view goes
            // away first.
            DisposableUtils.addTo(disposable, this.disposables);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("service");
        throw null;
    }

    public final void showLoading() {
        // The two views are toggled in opposite directions: showing progress hides the loading
        // view, and hideLoading reverses both.
        getViewState().setProgressVisible(true);
        getViewState().setLoadingVisible(false);
    }

    public final void hideLoading() {
        getViewState().setProgressVisible(false);
        getViewState().setLoadingVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing releases any pending sign-in, clearing or timer subscription, so none of them
        // updates a destroyed view.
        this.disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // When online, the presenter goes straight to the service call. When offline, it shows the
        // content now and runs ViewStateRunnable 700 ms later on the UI scheduler.
        if (this.networkInfo.isNetworkConnected()) {
            subscribeToService();
            return;
        }
        getViewState().showContent();
        this.disposables.add(Completable.timer(700L, TimeUnit.MILLISECONDS).observeOn(this.schedulerProvider.ui()).subscribe(new ViewStateRunnable(this)));
    }

    public final void showErrorState() {
        // A message argument of -1 selects the error message; the start and idle states pass 0.
        getViewState().showMessage(-1);
    }

    public final void signInWithRedirect(String redirectParams) {
        Intrinsics.checkParameterIsNotNull(redirectParams, "redirectParams");
        // Success and error get separate actions, and the disposable joins the others that are
        // released in onDestroy.
        Disposable disposable = this.interactor.signInCompletable(redirectParams).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ActivitySubscription<>(this)).subscribe(new SignInSuccessAction(this), new SignInErrorAction<>(this));
        Intrinsics.checkExpressionValueIsNotNull(disposable, "kloudlessInteractor\n    \u2026) }, { onSignInError() })");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void showIdleState() {
        getViewState().showMessage(0);
    }
}
