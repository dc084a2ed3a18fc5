/*
 * Edits one exported text field. Callers must set nameKey, and may set an initial value, before
 * the view first attaches. onFirstViewAttach loads the field, and onDataLoaded shows its label and
 * stored value, then the initial value as edited text when present. exportWithValue saves a new
 * TextExportValue and exits through the router on success. Every subscription goes into one
 * container that onDestroy disposes.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class ExportPresenter extends MvpPresenter<ExportView> {

    public final ExportInteractor exportInteractor;
    public final SchedulerProvider schedulerProvider;
    public final ScreenNavigator3 router;
    public final AnalyticsInteractor analyticsInteractor;
    public final LifecycleBus disposables = new LifecycleBus();

    public String nameKey;
    public String initialValue;
    /**
     * Null until the load completes; exportWithValue ignores calls while it is null.
     */
    public FieldExportData exportState;
    public Disposable pendingValueSubscription;

    public ExportPresenter(
            ExportInteractor exportInteractor,
            SchedulerProvider schedulerProvider,
            ScreenNavigator3 router,
            AnalyticsInteractor analyticsInteractor) {
        Intrinsics.checkParameterIsNotNull(exportInteractor, "exportInteractor");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        Intrinsics.checkParameterIsNotNull(analyticsInteractor, "analyticsInteractor");
        this.exportInteractor = exportInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
        this.analyticsInteractor = analyticsInteractor;
    }

    /**
     * Only sends the analytics event; leaving the screen is done by closeScreen.
     */
    public final void trackClose() {
        analyticsInteractor.trackSfExportFieldSettingsScreen();
    }

    public final void setInitialValue(String value) {
        this.initialValue = value;
    }

    public final void setNameKey(String nameKey) {
        Intrinsics.checkParameterIsNotNull(nameKey, "<set-?>");
        this.nameKey = nameKey;
    }

    public final void onDataLoaded(FieldExportData data) {
        exportState = data;

        getViewState().setTitle(data.getFieldInfo().getLabel());
        ExportParams valueConfig = data.getBcrExportValue();
        // Only text values are supported; any other export value type throws IllegalStateException
        // here.
        if (!(valueConfig instanceof TextExportValue)) {
            throw new IllegalStateException("Expected text type");
        }
        getViewState().setValue(((TextExportValue) valueConfig).getValue());
        // Pushed after setValue, so the edited text is the last value sent to the view.
        if (initialValue != null) {
            getViewState().setEditedValue(initialValue);
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    @Override
    public void onFirstViewAttach() {
        // setNameKey must have been called before the view attaches, otherwise this throws.
        String nameKey = this.nameKey;
        if (nameKey == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameKey");
            throw null;
        }
        Disposable d = exportInteractor.loadField(nameKey)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(ExportPresenter.this::onDataLoaded);
        Intrinsics.checkExpressionValueIsNotNull(d, "exportInteractor\n       \u2026subscribe(::onDataLoaded)");
        DisposableUtils.addTo(d, disposables);
    }

    public final void exportWithValue(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        FieldExportData data = exportState;
        if (data == null) return;

        if (pendingValueSubscription != null) {
            return;
        }
        // On error, only the guard is cleared so another save can start, and the error is not
        // shown to the view. On success, closeScreen exits through the router.
        Disposable subscription = exportInteractor
                .saveField(data.getFieldInfo().getNameKey(),
                        new TextExportValue(value))
                .observeOn(schedulerProvider.mainThread())
                .subscribe(ExportPresenter.this::closeScreen, error -> pendingValueSubscription = null);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "exportInteractor\n       \u2026bscribe { router.exit() }");
        DisposableUtils.addTo(subscription, disposables);
        // Cleared only when a save fails, so after a successful save every later call returns early.
        pendingValueSubscription = subscription;
    }

    public final void closeScreen() {
        router.exit();
    }
}
