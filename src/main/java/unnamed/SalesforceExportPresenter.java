/*
 * Loads the available fields when the first view attaches and shows them on the main thread, then
 * saves the chosen fields once and goes back when the save completes. Both subscriptions live in
 * one LifecycleBus that onDestroy disposes. Leaving the screen is reported to analytics.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;

import java.util.List;

/**
 * The CRM fields that a card's export fills: the fields to choose from, saved when the user adds
 * them.
 */
@InjectViewState
public final class SalesforceExportPresenter extends ScreenPresenter {
    public final ExportInteractor exportInteractor;
    public final SchedulerProvider schedulerProvider;
    public final Analytics2 analyticsInteractor;
    public final LifecycleBus disposables = new LifecycleBus();
    /**
     * Set by the first save and never cleared, so it marks only that a save has started.
     */
    public Disposable subscription;

    public SalesforceExportPresenter(ExportInteractor exportInteractor, SchedulerProvider schedulerProvider,
                                     ScreenNavigator3 router, Analytics2 analyticsInteractor) {
        super(router);
        Intrinsics.checkNotNullParameter(exportInteractor, "exportInteractor");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        this.exportInteractor = exportInteractor;
        this.schedulerProvider = schedulerProvider;
        this.analyticsInteractor = analyticsInteractor;
    }

    @Override
    public void onFirstViewAttach() {
        // Fields reach showFieldInfos on the main thread, whatever thread getFields emits on.
        DisposableUtils.addTo(exportInteractor.getFields().observeOn(schedulerProvider.mainThread())
                .subscribe(new Consumer<List<FieldInfo>>() {
                    @Override
                    public void accept(List<FieldInfo> fieldInfos) {
                        showFieldInfos(fieldInfos);
                    }
                }), disposables);
    }

    @Override
    public void onExit() {
        analyticsInteractor.trackSfAddFieldsExportScreen();
    }

    /** Only one save runs; the screen goes back when it is done. */
    @Override
    public void onFieldsChanged(List<FieldInfo> fieldInfos) {
        // A later call is ignored even after the first save has finished, because subscription is
        // never reset.
        if (subscription != null) {
            return;
        }
        subscription = DisposableUtils.addTo(exportInteractor.saveFields(fieldInfos).observeOn(schedulerProvider.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        goBack();
                    }
                }), disposables);
    }

    @Override
    public void onDestroy() {
        // Disposing the bus cancels a pending field load or save, so goBack is not reached after
        // destroy.
        disposables.dispose();
    }
}
