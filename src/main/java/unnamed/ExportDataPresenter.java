/*
 * Drives an export settings screen through an MVP view state. On first attach it subscribes to the
 * interactor's export data stream, maps the data on the io scheduler and shows it on the ui
 * scheduler. User actions either open router screens by key or start interactor operations, and
 * those subscriptions are collected in disposables, which onDestroy clears. loadExportData starts
 * one export at a time, tracked in exportDisposable. A failed export maps the error, shows its
 * message, remembers it in lastError for the edit-text screen, and resolves any error report into
 * a Uri.
 */
package unnamed;

import android.net.Uri;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.List;

@InjectViewState
public final class ExportDataPresenter extends MvpPresenter<ExportErrorView> {
    public final Analytics2 analyticsInteractor;
    public final LifecycleBus disposables;
    public final ErrorMapper2 errorHandler;
    public final UriResolver errorReportInteractor;
    public final ExportInteractor exportInteractor;
    /**
     * Non-null while an export subscription is recorded: loadExportData checks it to refuse a
     * second start, and cancelExport and onExportError set it back to null.
     */
    public Disposable exportDisposable;
    public final ListSizeTracker exportListUpdater;
    /**
     * The most recent mapped export error. openEditTextValue passes its message on, or null if no
     * error has been recorded yet.
     */
    public ErrorResult lastError;
    public final ScreenNavigator3 router;
    public final SchedulerProvider schedulerProvider;
    public static final Companion Companion = new Companion(null);

    /**
     * Static forwarder to onExportError; the next two methods forward to onExportFinished and
     * showExportData in the same way.
     */
    public static final void forwardExportError(ExportDataPresenter exportDataPresenter, Throwable th) {
        exportDataPresenter.onExportError(th);
    }

    public static final void forwardExportFinished(ExportDataPresenter exportDataPresenter) {
        exportDataPresenter.onExportFinished();
    }

    public static final void forwardExportList(ExportDataPresenter exportDataPresenter, List list) {
        exportDataPresenter.showExportData(list);
    }

    public ExportDataPresenter(ExportInteractor exportInteractor, SchedulerProvider schedulerProvider, ScreenNavigator3 router, ErrorMapper2 errorHandler, UriResolver errorReportInteractor, Analytics2 analyticsInteractor) {
        Intrinsics.checkNotNullParameter(exportInteractor, "exportInteractor");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(errorHandler, "errorHandler");
        Intrinsics.checkNotNullParameter(errorReportInteractor, "errorReportInteractor");
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        this.exportInteractor = exportInteractor;
        this.schedulerProvider = schedulerProvider;
        this.router = router;
        this.errorHandler = errorHandler;
        this.errorReportInteractor = errorReportInteractor;
        this.analyticsInteractor = analyticsInteractor;
        this.disposables = new LifecycleBus();
        this.exportListUpdater = new ListSizeTracker();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onFirstViewAttach() {
        // observeOn(io) comes before map, so FieldUiMapper runs on the io scheduler; the mapped
        // result then moves to the ui scheduler, and ViewStateUpdater runs on subscribe.
        Observable observeOn = this.exportInteractor.getExportDataObservable().observeOn(this.schedulerProvider.io());
        MapperReference mapperReference = new MapperReference(FieldUiMapper.instance);
        Observable mapApi = observeOn.map(new FunctionAdapter(mapperReference)).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ViewStateUpdater<>(this));
        ExportDataReference exportDataHandler = new ExportDataReference(this);
        Disposable subscribe = mapApi.subscribe(new FunctionConsumer(exportDataHandler));
        Intrinsics.checkNotNullExpressionValue(subscribe, "exportInteractor\n       \u2026cribe(::handleExportData)");
        // Collected in disposables so that the clear in onDestroy covers this subscription.
        DisposableUtils.addTo(subscribe, this.disposables);
    }

    @Override
    public void onDestroy() {
        this.disposables.clear();
    }

    public final void setExportFlag(String nameKey, boolean z) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        // ExportFlagFunction carries the new flag value z into the interactor's update; the result
        // is subscribed without success or error handlers.
        Disposable subscribe = this.exportInteractor.setExportFlag(nameKey, new ExportFlagFunction(z)).subscribe();
        Intrinsics.checkNotNullExpressionValue(subscribe, "exportInteractor\n       \u2026             .subscribe()");
        DisposableUtils.addTo(subscribe, this.disposables);
    }

    public final void openEditTextValue(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        ErrorResult lastError;
        // The arguments carry the key and the last error's message, or null when no export error
        // has occurred.
        SalesforceFieldValueFragment.Arguments arguments = new SalesforceFieldValueFragment.Arguments(nameKey, (lastError = this.lastError) != null ? lastError.getMessage() : null);
        ScreenNavigator3 screenNavigator3 = this.router;
        screenNavigator3.showScreenWithArgs("SALESFORCE_EXPORT_EDIT_TEXT_VALUE", arguments);
    }

    public final void addFieldToExport() {
        ScreenNavigator3 screenNavigator3 = this.router;
        screenNavigator3.openScreen("SALESFORCE_ADD_FIELD_TO_EXPORT");
    }

    public final void pickValueForExport(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        ScreenNavigator3 screenNavigator3 = this.router;
        screenNavigator3.showScreenWithArgs("SALESFORCE_PICK_VALUE_FOR_EXPORT", nameKey);
    }

    public final void deleteExport(String nameKey) {
        Intrinsics.checkNotNullParameter(nameKey, "nameKey");
        Completable deleteExport = this.exportInteractor.deleteExport(nameKey);
        ExportNoOp exportNoOp = ExportNoOp.INSTANCE;
        Object noOp = exportNoOp;
        // A non-null ExportNoOp.INSTANCE is wrapped in a FunctionRunnable and used as the
        // completion action; failures go to DeleteErrorConsumer.
        Action action = (Action) (noOp != null ? new FunctionRunnable(exportNoOp) : noOp);
        Disposable subscribe = deleteExport.subscribe(action, DeleteErrorConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "exportInteractor\n       \u2026G, \"delete error\", it) })");
        DisposableUtils.addTo(subscribe, this.disposables);
    }

    public final void onContinue() {
        this.analyticsInteractor.trackSfExportSettingsScreen();
    }

    public final void goBack() {
        this.router.goBack();
    }

    public final void loadExportData() {
        // While an earlier export subscription is still recorded, repeated calls return without
        // starting another export.
        if (this.exportDisposable != null) {
            return;
        }
        // The export outcome is delivered on the ui scheduler, and ExportSubscribeConsumer runs at
        // subscribe time; completion and failure are routed through OnExportedReference and
        // ExportErrorHandler, each bound to this presenter.
        Completable doOnSubscribe = this.exportInteractor.exportAll().observeOn(this.schedulerProvider.ui()).doOnSubscribe(new ExportSubscribeConsumer<>(this));
        OnExportedReference onExportedReference = new OnExportedReference(this);
        FunctionRunnable runnable = new FunctionRunnable(onExportedReference);
        ExportErrorHandler exportErrorReference = new ExportErrorHandler(this);
        Disposable subscribe = doOnSubscribe.subscribe(runnable, new FunctionConsumer(exportErrorReference));
        Intrinsics.checkNotNullExpressionValue(subscribe, "exportInteractor\n       \u2026xported, ::onExportError)");
        DisposableUtils.addTo(subscribe, this.disposables);
        // The subscription is stored as well as added to disposables, so cancelExport can dispose
        // it alone while onDestroy disposes it together with the rest.
        this.exportDisposable = subscribe;
    }

    public final void cancelExport() {
        Disposable disposable = this.exportDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        // Cleared even when nothing was running, so the next loadExportData starts a fresh export.
        this.exportDisposable = null;
    }

    public final void onExportFinished() {
        this.analyticsInteractor.trackSfExportSuccess();
        getViewState().toggleExportProgressBarVisibility(false);
        this.router.closeScreen();
    }

    public final void showExportData(List<ExportState> list) {
        getViewState().toggleLoadingProgressBarVisibility(false);
        getViewState().toggleListVisibility(true);
        getViewState().showFieldAndValues(list);
        // ListSizeTracker receives each new list together with a callback bound to the current
        // view state.
        this.exportListUpdater.onListUpdated(list, new ExportListViewCallback(getViewState()));
    }

    public final void onExportError(Throwable th) {
        this.analyticsInteractor.trackSfExportFailed();
        Logger3.error("ExportDataPresenter", "export error", th);
        getViewState().toggleExportProgressBarVisibility(false);
        // Reset so that loadExportData can start a new export after a failure.
        this.exportDisposable = null;
        ErrorResult handle = this.errorHandler.mapThrowable(th);
        getViewState().showErrorState(handle.getMessage());
        this.lastError = handle;
        CharSequence report = handle.getReport();
        // A null or empty report becomes Uri.EMPTY immediately; otherwise the UriResolver resolves
        // the report.
        Single just = report == null || report.length() == 0 ? Single.just(Uri.EMPTY) : this.errorReportInteractor.resolve(handle.getReport());
        final Function1 createTraceWithDefaults = ThrowableFactory.createTrace$default(false, 1, null);
        // A failed resolve is first traced by the doOnError consumer and then replaced with
        // Uri.EMPTY, so the subscriber's success path receives a Uri either way.
        Single subscribeOn = just.doOnError((Consumer) (createTraceWithDefaults != null ? new FunctionConsumer(createTraceWithDefaults) : createTraceWithDefaults)).onErrorReturnItem(Uri.EMPTY).observeOn(this.schedulerProvider.ui());
        // UriConsumer receives the resolved Uri together with the mapped error it belongs to.
        final UriConsumer saveReportConsumer = new UriConsumer<>(this, handle);
        final Function1 createTraceWithDefaults3 = ThrowableFactory.createTrace$default(false, 1, null);
        Disposable subscribe = subscribeOn.subscribe(saveReportConsumer, (Consumer) (createTraceWithDefaults3 != null ? new FunctionConsumer(createTraceWithDefaults3) : createTraceWithDefaults3));
        Intrinsics.checkNotNullExpressionValue(subscribe, "saveReportSingle\n       \u2026owable.printStackTrace())");
        DisposableUtils.addTo(subscribe, this.disposables);
    }
}
