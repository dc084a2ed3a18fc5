/*
 * Moxy presenter for the Salesforce field-mapping screen. It checks sign-in on first attach. After
 * that it reacts to view events: it navigates through the router, sends mapping changes to the
 * mapping interactor and pushes field lists into the view state. Every Rx subscription it makes is
 * null-checked and added to the shared disposables, and onDestroy releases them together. The
 * static on* methods take the presenter as an argument and forward to its instance methods.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

@InjectViewState
public final class SalesforceMappingPresenter extends MvpPresenter<RecognitionView2> {
    /**
     * Holds every subscription started in this presenter until onDestroy.
     */
    public final LifecycleBus disposables = new LifecycleBus();
    public final DialogSource signInInteractor;
    public final MappingInteractor mappingInteractor;
    public final SchedulerProvider schedulerProvider;
    public final ScreenNavigator3 router;
    public final Analytics2 analyticsInteractor;
    /**
     * Receives each field list from showFields along with a SmoothScrollReference to the view
     * state.
     */
    public final ListSizeTracker fieldsStore = new ListSizeTracker();

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Moxy calls onFirstViewAttach once per presenter, so a recreated view does not trigger a
        // second sign-in check.
        this.checkSignIn();
    }

    @Override
    public void onDestroy() {
        this.disposables.dispose();
    }

    public final void checkSignIn() {
        // Results are observed on the main thread because the handlers change the view state.
        // The progress hides on each value before SignedInHandler sees it; NotSignedInHandler is
        // the second callback.
        Disposable result = this.signInInteractor.getFlagSource()
                .observeOn(this.schedulerProvider.mainThread()).doOnSuccess(isSignedIn -> this.hideLoading()).subscribe(new ConsumerAdapter4(new SignedInHandler(this)),
                        new ConsumerAdapter4(new NotSignedInHandler(this)));
        Disposable disposable = result;
        NullChecks.checkValue(disposable, "salesforceSignInInteract\u2026ignedIn, ::onNotSignedIn)");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void handleSignInError(Throwable error) {
        // The error is not shown to the user, who is sent on to the mapping screen just as
        // onMappingDone does.
        this.navigateToMapping();
    }

    public final void showNotSignedIn() {
        SalesforceMappingPresenter presenter = this;
        // Turns loading off and enables the button; showFields sets both the opposite way.
        presenter.getViewState().setLoading(false);
        presenter.getViewState().setButtonEnabled(true);
    }

    public final void navigateBack() {
        this.router.exit();
    }

    public final void hideLoading() {
        this.getViewState().hideProgress();
    }

    public final void navigateToMapping() {
        this.router.replaceScreen("SALESFORCE_PRE_SIGN_IN", "SALESFORCE_MAPPING");
    }

    public final void openPreSignIn() {
        // Tracked before subscribing, so the event is logged whatever the close action does.
        this.analyticsInteractor.trackLoggedOut();
        // RefreshConsumer runs as the subscription starts; PreSignScreenOpener, wrapped by
        // FunctionRunnableAlt, is the subscriber callback.
        Disposable result = this.signInInteractor.getCloseAction()
                .observeOn(this.schedulerProvider.mainThread()).doOnSubscribe(new RefreshConsumer<>(this))
                .subscribe(new FunctionRunnableAlt(new PreSignScreenOpener(this)));
        Disposable disposable = result;
        NullChecks.checkValue(disposable, "salesforceSignInInteract\u2026ribe(::openPreSignScreen)");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void showIntro() {
        this.getViewState().showLongMessage();
    }

    public final void showFields(List<ExportState> fields) {
        SalesforceMappingPresenter presenter = this;
        presenter.getViewState().setLoading(true);
        presenter.getViewState().setButtonEnabled(false);
        presenter.getViewState().showItems(fields);
        presenter.fieldsStore.onListUpdated(fields, new SmoothScrollReference(presenter.getViewState()));
    }

    public final void pickBcrValue(String nameKey) {
        NullChecks.checkParameter(nameKey, "nameKey");
        this.router.navigateWithArgument("SALESFORCE_PICK_BCR_VALUE_FOR_MAPPING", nameKey);
    }

    public final void pickBcrValueForField(String nameKey) {
        NullChecks.checkParameter(nameKey, "nameKey");
        // Same route and argument as pickBcrValue.
        this.router.navigateWithArgument("SALESFORCE_PICK_BCR_VALUE_FOR_MAPPING", nameKey);
    }

    public final void addField() {
        this.router.navigateTo("SALESFORCE_ADD_FIELD_TO_MAPPING");
    }

    public final void setMapping(String nameKey, boolean withAdditionalData) {
        NullChecks.checkParameter(nameKey, "nameKey");
        // The flag is wrapped in BooleanValue. subscribe() takes no callbacks, so the outcome is
        // not observed here; the subscription is only kept for disposal.
        Disposable result = this.mappingInteractor.mapValue(nameKey, new BooleanValue(withAdditionalData)).subscribe();
        Disposable disposable = result;
        NullChecks.checkValue(disposable, "salesforceMappingInterac\u2026             .subscribe()");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void removeMapping(String nameKey) {
        NullChecks.checkParameter(nameKey, "nameKey");
        Disposable result = this.mappingInteractor.removeMapping(nameKey).subscribe();
        Disposable disposable = result;
        NullChecks.checkValue(disposable, "salesforceMappingInterac\u2026             .subscribe()");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void completeMapping() {
        // Analytics is recorded before the completion is even subscribed.
        this.analyticsInteractor.trackDefaultMatchingUsed();
        Disposable result = this.mappingInteractor.completeMapping().subscribe();
        Disposable disposable = result;
        NullChecks.checkValue(disposable, "salesforceMappingInterac\u2026             .subscribe()");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void showFieldAndValues() {
        // The field-to-state mapping runs on the io scheduler, and only delivery to
        // FieldValuesReference happens on the main thread.
        Observable result = this.mappingInteractor.getMappedFields()
                .observeOn(this.schedulerProvider.io()).map(new FunctionAdapter(new StatesFromMappingFunction(FieldUiMapper.instance)))
                .observeOn(this.schedulerProvider.mainThread());
        Disposable disposable = result.subscribe(new ConsumerAdapter4(new FieldValuesReference(this)));
        NullChecks.checkValue(disposable, "salesforceMappingInterac\u2026ibe(::showFieldAndValues)");
        DisposableUtils.addTo(disposable, this.disposables);
    }

    public final void trackScreenView() {
        this.analyticsInteractor.trackSfMatchingSettingsScreen();
    }

    public SalesforceMappingPresenter(DialogSource signInInteractor,
                                      MappingInteractor mappingInteractor,
                                      SchedulerProvider schedulerProvider,
                                      ScreenNavigator3 router,
                                      Analytics2 analyticsInteractor) {
        super();

        // All five dependencies are checked before any field is assigned, and the messages use the
        // longer parameter names.
        NullChecks.checkParameter(signInInteractor, "salesforceSignInInteractor");
        NullChecks.checkParameter(mappingInteractor, "salesforceMappingInteractor");
        NullChecks.checkParameter(schedulerProvider, "schedulerProvider");
        NullChecks.checkParameter(router, "router");
        NullChecks.checkParameter(analyticsInteractor, "analyticsInteractor");

        this.signInInteractor = signInInteractor;
        this.mappingInteractor = mappingInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
        this.analyticsInteractor = analyticsInteractor;
    }

    public static final void onSignInError(SalesforceMappingPresenter presenter, Throwable tr) {
        presenter.handleSignInError(tr);
    }

    public static final void onNotSignedIn(SalesforceMappingPresenter presenter) {
        presenter.showNotSignedIn();
    }

    public static final void onFieldsLoaded(SalesforceMappingPresenter presenter, List fields) {
        presenter.showFields(fields);
    }

    public static final void onFieldSelected(SalesforceMappingPresenter presenter) {
        // Selecting a field reloads the whole mapped-field list through showFieldAndValues.
        presenter.showFieldAndValues();
    }

    public static final void onMappingDone(SalesforceMappingPresenter presenter) {
        presenter.navigateToMapping();
    }
}
