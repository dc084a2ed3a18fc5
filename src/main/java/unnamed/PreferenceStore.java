/*
 * Presenter for exporting one card. When the first view attaches, it starts the export, opens the
 * progress screen and subscribes to premium states, and later to sign-in states. All subscriptions
 * go into one LifecycleBus so that onDestroy ends them together. setCardId must be called before
 * the view attaches, or attaching fails.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class PreferenceStore extends MvpPresenter<ProgressView> {
    /**
     * Unset until setCardId is called; onFirstViewAttach throws if it is still null.
     */
    public String cardId;
    public final LifecycleBus disposables;
    public final DataStore exportInteractor;
    public final StateHolder premiumInteractor;
    public final ScreenNavigator3 router;
    public final SchedulerProvider schedulerProvider;
    public final DialogSource signInInteractor;

    public PreferenceStore(DataStore exportInteractor, DialogSource signInInteractor, SchedulerProvider schedulerProvider, StateHolder premiumInteractor, ScreenNavigator3 screenNavigator) {
        Checks.checkParameterIsNotNull(exportInteractor, "exportInteractor");
        Checks.checkParameterIsNotNull(signInInteractor, "signInInteractor");
        Checks.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Checks.checkParameterIsNotNull(premiumInteractor, "premiumInteractor");
        Checks.checkParameterIsNotNull(screenNavigator, "router");
        this.exportInteractor = exportInteractor;
        this.signInInteractor = signInInteractor;
        this.schedulerProvider = schedulerProvider;
        this.premiumInteractor = premiumInteractor;
        this.router = screenNavigator;
        this.disposables = new LifecycleBus();
    }

    /**
     * Forwards to checkSignIn for the anonymous consumer in onFirstViewAttach.
     */
    public static final void access$checkSignIn(PreferenceStore presenter) {
        presenter.checkSignIn();
    }

    public static final ScreenNavigator3 access$getRouter$p(PreferenceStore presenter) {
        return presenter.router;
    }

    public final void setCardId(String str) {
        Checks.checkParameterIsNotNull(str, "<set-?>");
        this.cardId = str;
    }

    public final void goBack() {
        this.router.goBack();
    }

    public final void dismissAndGoBack() {
        getViewState().showProgress();
        this.router.goBack();
    }

    /**
     * Each retry starts another sign-in subscription and adds it to the same bus; all of them are
     * disposed together on destroy.
     */
    public final void onRetrySignIn() {
        checkSignIn();
    }

    @Override
    public void onDestroy() {
        // Disposing the bus ends every premium and sign-in subscription, so no late state can
        // navigate after the presenter is gone.
        this.disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        DataStore dataStore = this.exportInteractor;
        String str = this.cardId;
        // A null cardId raises an uninitialized-property error; the throw null after it is never
        // reached.
        if (str == null) {
            Checks.throwUninitializedPropertyAccessException("cardId");
            throw null;
        }
        // The export starts before any state subscription, so it runs whatever premium state
        // arrives later.
        dataStore.exportCard(str);
        this.router.goTo("PROGRESS");
        // State updates are delivered on the main thread. The subscription lives until onDestroy
        // disposes the bus.
        // Premium (a Loading state, as the premium screen reads it) goes on to the sign-in check;
        // any other state leaves the screen for the store.
        Disposable subscribe = this.premiumInteractor.states().observeOn(this.schedulerProvider.mainThread()).subscribe(new Consumer<StateHolder.State>() {
            @Override
            public void accept(StateHolder.State state) {
                if (state instanceof StateHolder.State.Loading) {
                    access$checkSignIn(PreferenceStore.this);
                } else {
                    access$getRouter$p(PreferenceStore.this).replaceScreen("STORE_ACTIVITY");
                }
            }
        });
        // The string only labels the not-null check on the returned subscription.
        Checks.checkExpressionValueIsNotNull(subscribe, "premiumInteractor\n      …      }\n                }");
        DisposableUtils.addTo(subscribe, this.disposables);
    }

    public final void checkSignIn() {
        // Signed in, the export data screen; else the sign-in screen, which goes on to it.
        Disposable subscribe = this.signInInteractor.getFlagSource().observeOn(this.schedulerProvider.mainThread()).subscribe(new SignInStateConsumer<>(this));
        Checks.checkExpressionValueIsNotNull(subscribe, "signInInteractor\n       …      }\n                }");
        DisposableUtils.addTo(subscribe, this.disposables);
    }
}
