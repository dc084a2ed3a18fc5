/*
 * Handles promo code entry. It stops early while entry is blocked, trims the raw input, rejects a
 * blank result and sends the rest to an async check. Activation results are observed on the main
 * thread. Success records analytics, resets attempts and shows a message through the router.
 * Failures are logged, and request errors become an alert dialog keyed by error code. Every
 * subscription joins a lazily created container that onDestroy disposes, and loading is hidden
 * when activation ends either way.
 */
package unnamed;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class PromocodePresenter extends MvpPresenter<PromocodeView> {
    public static final Companion Companion = new Companion(null);
    public final Analytics2 analyticsInteractor;
    /**
     * Created on first use through getDisposables.
     */
    public final LazyValue disposables = LazyFactory.lazy(DisposablesFactory.INSTANCE);
    public final KeyboardInteractor keyboardInteractor;
    public final PromocodeInteractor promocodeInteractor;
    public final ResourcesRepository resourcesRepository;
    public final ScreenNavigator3 router;
    public final SchedulerProvider schedulers;

    public static final class Companion {

        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * These static methods each call the instance method of the same name and add no logic.
     */
    public static final void access$activatePromocode(PromocodePresenter promocodePresenter, String str) {
        promocodePresenter.activatePromocode(str);
    }

    public final void activateValidatedPromocode(String str) {
        // The outcome of the check goes to ValidatePromocodeConsumer along with the same code, and
        // the subscription is tracked for disposal.
        ExportSubscription subscribe = this.promocodeInteractor.checkPromocodeAsync(str).subscribe(new ValidatePromocodeConsumer<>(this, str));
        getDisposables().add(subscribe);
    }

    public static final void access$handleError(PromocodePresenter promocodePresenter, Throwable th) {
        promocodePresenter.handleError(th);
    }

    public final void handleError(Throwable th) {
        Logger3.error("PromocodePresenter", String.valueOf(th));
        // Any other throwable is only logged and shows no dialog.
        if (th instanceof PromocodeInteractor2.RequestError) {
            showErrorDialog(((PromocodeInteractor2.RequestError) th).getCodeError());
        }
    }

    public static final void access$hideLoading(PromocodePresenter promocodePresenter) {
        promocodePresenter.hideLoading();
    }

    public final void hideLoading() {
        getViewState().showProgress(false);
    }

    public static final void access$onActivated(PromocodePresenter promocodePresenter, String str) {
        promocodePresenter.onActivated(str);
    }

    public final void onActivated(String str) {
        this.analyticsInteractor.trackPromoCodeActivated(str);
        // Clears the interactor's attempt count before the confirmation message is shown.
        this.promocodeInteractor.resetAttempts();
        this.router.showMessage(this.resourcesRepository.getString(R.string.toast_activated));
    }

    public static final void access$showErrorDialog(PromocodePresenter promocodePresenter, int i) {
        promocodePresenter.showErrorDialog(i);
    }

    public PromocodePresenter(ResourcesRepository resourcesRepository, KeyboardInteractor keyboardInteractor, SchedulerProvider schedulerProvider, PromocodeInteractor promocodeInteractor, Analytics2 analyticsInteractor, ScreenNavigator3 screenNavigator) {
        NullChecks.checkParameterIsNotNull(resourcesRepository, "resourcesRepository");
        NullChecks.checkParameterIsNotNull(keyboardInteractor, "keyboardInteractor");
        NullChecks.checkParameterIsNotNull(schedulerProvider, "schedulers");
        NullChecks.checkParameterIsNotNull(promocodeInteractor, "promocodeInteractor");
        NullChecks.checkParameterIsNotNull(analyticsInteractor, "analyticsInteractor");
        NullChecks.checkParameterIsNotNull(screenNavigator, "router");
        this.resourcesRepository = resourcesRepository;
        this.keyboardInteractor = keyboardInteractor;
        this.schedulers = schedulerProvider;
        this.promocodeInteractor = promocodeInteractor;
        this.analyticsInteractor = analyticsInteractor;
        this.router = screenNavigator;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getDisposables().dispose();
    }

    public final LifecycleBus getDisposables() {
        return (LifecycleBus) this.disposables.getValue();
    }

    public final void goBack() {
        this.router.goBack();
    }

    public final void onPromocodeEntered(String str) {
        NullChecks.checkParameterIsNotNull(str, "rawPromocode");
        // While entry is blocked, error code 7 comes before any input checks.
        if (this.promocodeInteractor.isBlocked()) {
            showErrorDialog(7);
            return;
        }
        // Strip leading and trailing characters up to ' '
        int length = str.length() - 1;
        int i = 0;
        boolean z = false;
        // The scan moves i past leading characters at or below a space and then, once a visible
        // one is found, pulls length back past trailing ones. For "  AB1 " it ends with i = 2 and
        // length = 4, which gives "AB1". An empty or all-blank string leaves i past length and
        // yields "".
        while (i <= length) {
            boolean z2;
            int i2 = z ? length : i;
            if (str.charAt(i2) <= 32) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z) {
                if (z2) {
                    i++;
                } else {
                    z = true;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        String trimmed = str.subSequence(i, length + 1).toString();
        // A blank code is reported with error code 11 and never reaches the interactor.
        if (!(trimmed.length() == 0)) {
            activateValidatedPromocode(trimmed);
        } else {
            showErrorDialog(11);
        }
    }

    public final void hideKeyboard(WindowTokenHolder windowTokenHolder) {
        NullChecks.checkParameterIsNotNull(windowTokenHolder, "windowTokenHolder");
        this.keyboardInteractor.hide(windowTokenHolder);
    }

    public final void activatePromocode(String str) {
        // doFinally hides loading after success or error. Success goes to ActivatePromocodeAction
        // with the code, and errors go to ErrorConsumer.
        ExportSubscription subscribe = this.promocodeInteractor.activatePromocode(str).observeOn(this.schedulers.mainThread()).doFinally(new ActionRunnable2(new HideLoadingAction(this))).subscribe(new ActivatePromocodeAction(this, str), new ErrorConsumer<>(this));
        getDisposables().add(subscribe);
    }

    public final void showErrorDialog(int i) {
        // Every error code opens the same dialog screen, with its content built from that code.
        this.router.showScreen("PROMOCODE_ACTIVATION_ALERT_DIALOG", PromocodeAlertDialogData.Companion.fromErrorCode(i));
    }
}
