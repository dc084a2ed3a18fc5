/*
 * Presenter of the migration screen. On first attach it subscribes to two event types on the view
 * relays. It then either starts the migration run or, when no migration is needed, goes straight
 * to the next screen. Every state of a run arrives in onState, which picks the view command. All
 * subscriptions go into one CompositeSubscription that onDestroy disposes, so nothing reaches the
 * view after destruction.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

/**
 * The migration screen: runs the migrations from the stored version to the app's, shows the rescan
 * dialog when the rescan step finds cards with empty fields, and ends with the next screen or an
 * error dialog.
 */
@InjectViewState
public final class MigrationComponent extends MvpPresenter<MigrationActivityView> {
    public final MigrationData.MigrationStrategy strategy;
    public final ViewRelays viewRelays;
    public final MigrationRunner runner;
    public final AppComponentsInitializer initializer;
    public final ProfileStore configurator;
    public final SchedulerProvider schedulers;
    public final ScreenNavigator3 router;
    /**
     * Holds every subscription made here; disposed only in onDestroy.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public MigrationComponent(MigrationData.MigrationStrategy strategy, ViewRelays viewRelays, MigrationRunner runner,
                              AppComponentsInitializer initializer, ProfileStore configurator,
                              SchedulerProvider schedulers, ScreenNavigator3 router) {
        this.strategy = strategy;
        this.viewRelays = viewRelays;
        this.runner = runner;
        this.initializer = initializer;
        this.configurator = configurator;
        this.schedulers = schedulers;
        this.router = router;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Delivered on the main thread, where the view state is called.
        disposables.add(viewRelays.getEventRelay()
                .ofType(ViewRelays.Event.Count.Empty.class)
                .observeOn(schedulers.mainThread())
                .subscribe(new Consumer<ViewRelays.Event.Count.Empty>() {
                    @Override
                    public void accept(ViewRelays.Event.Count.Empty event) {
                        // A Count.Empty event from the relay calls showDefault.
                        getViewState().showDefault();
                    }
                }));
        // The Android 10 support step asks for its screen when it starts.
        disposables.add(viewRelays.getEventRelay()
                .ofType(ViewRelays.Event.Confirm.Submit.class)
                .observeOn(schedulers.mainThread())
                .subscribe(new Consumer<ViewRelays.Event.Confirm.Submit>() {
                    @Override
                    public void accept(ViewRelays.Event.Confirm.Submit event) {
                        router.navigateTo("FROM_2_TO_3_MIGRATION");
                    }
                }));
        // Only the Needed strategy runs migrations, from the strategy's from-version to its
        // to-version; any other strategy goes straight to showLanguageList.
        if (strategy instanceof MigrationData.MigrationStrategy.Needed) {
            run(runner.migrate(strategy.getFromVersion(), strategy.getToVersion()), new EventConsumer<>(this));
        } else {
            getViewState().showLanguageList(configurator.getCallback());
        }
    }

    /**
     * The user chose to go on after a failed step: the run resumes after it.
     */
    public final void showError(MigrationException exception) {
        // The states of the resumed run go to ScreenEventConsumer rather than EventConsumer, but
        // run schedules them the same way.
        run(runner.onMigrationError(exception).toObservable(), new ScreenEventConsumer<>(this));
    }

    public final void run(Observable<MigrationRunner.MigrationState> states, Consumer<MigrationRunner.MigrationState> consumer) {
        // The work runs on the io scheduler and states come back on the main thread. The
        // subscription is kept so that onDestroy can cancel a run that is still going.
        disposables.add(states
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(consumer));
    }

    /**
     * A state of the first run (resumed false) or of a run resumed after a failed step (true);
     * both end the same way.
     */
    public static final void handleEvent(MigrationComponent component, MigrationRunner.MigrationState state, boolean resumed) {
        // resumed is not used; both kinds of run end in onState.
        component.onState(state);
    }

    public final void onState(MigrationRunner.MigrationState state) {
        // Completed goes to the next screen and Failed picks a dialog; any other state changes
        // nothing on screen.
        if (state instanceof MigrationRunner.MigrationState.Completed) {
            getViewState().showLanguageList(configurator.getCallback());
        } else if (state instanceof MigrationRunner.MigrationState.Failed) {
            Throwable throwable = ((MigrationRunner.MigrationState.Failed) state).getThrowable();
            // A MigrationException shows the dialog for a failure the user may skip; any other
            // throwable shows the general error.
            if (throwable instanceof MigrationException) {
                getViewState().showLanguageSearch((MigrationException) throwable);
            } else {
                getViewState().showError(throwable);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both relay subscriptions and any migration run still going.
        disposables.dispose();
    }
}
