/*
 * Presenter for the rescan migration screen. Click handlers push partial view states into
 * rescanRelay, send Click events to migrationEvents.incoming(), or do both. On first view attach,
 * outgoing migration events are observed on the main thread and turned into further partial states
 * on the same relay. Meanwhile the relay is folded by scan into full RescanMigrationViewState
 * values, which are shown through the view state. Both subscriptions live in disposables until
 * onDestroy clears them.
 */
package unnamed;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

@InjectViewState
public final class MigrationPresenter extends MvpPresenter<RescanMigrationView> {
	
	public static final Companion Companion = new Companion(null);
	public final MigrationEvents migrationEvents;
	public final SchedulerProvider schedulers;
	public final ScreenNavigator3 router;
	public final CompositeSubscription disposables = new CompositeSubscription();
	/**
	 * Feeds the scan in onFirstViewAttach; as a PublishRelay it does not replay, so items accepted
	 * before that subscription are never seen by it.
	 */
	public final PublishRelay<OAa<RescanMigrationViewState, RescanMigrationViewState>> rescanRelay;

	public MigrationPresenter(MigrationEvents migrationEvents, SchedulerProvider schedulers, ScreenNavigator3 router) {
		super();
		jBa.byte_(migrationEvents, "migrationEvents");
		jBa.byte_(schedulers, "schedulers");
		jBa.byte_(router, "router");
		this.migrationEvents = migrationEvents;
		this.schedulers = schedulers;
		this.router = router;
		PublishRelay<OAa<RescanMigrationViewState, RescanMigrationViewState>> relay = PublishRelay.create();
		jBa.try_(relay, "PublishRelay.create<RescanPartialViewState>()");
		this.rescanRelay = relay;
	}

	public static final void accessOnError(MigrationPresenter presenter, Throwable error) {
		presenter.onError(error);
	}

	/**
	 * The scanning state goes to the view before the rescan click is sent on.
	 */
	public final void onRescanClicked() {
		this.rescanRelay.accept(RescanPartialViewStates.Companion.scanning());
		this.migrationEvents.incoming().accept(MigrationEvents.Incoming.Click.RescanClick.instance);
	}

	/**
	 * Cancel, retry and skip all send the same ButtonClick instance, so a listener cannot tell
	 * them apart from the event.
	 */
	public final void onCancelClicked() {
		this.migrationEvents.incoming().accept(MigrationEvents.Incoming.Click.ButtonClick.instance);
	}

	public final void onRetryClicked() {
		this.migrationEvents.incoming().accept(MigrationEvents.Incoming.Click.ButtonClick.instance);
	}

	public final void onDoneClicked() {
		// Done only changes local view state; no event reaches migrationEvents.
		this.rescanRelay.accept(RescanPartialViewStates.Companion.done());
	}

	public final void onSkipClicked() {
		this.migrationEvents.incoming().accept(MigrationEvents.Incoming.Click.ButtonClick.instance);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.disposables.clear();
	}

	@Override
	public void onFirstViewAttach() {
		super.onFirstViewAttach();
		Observable<MigrationEvents.Outgoing.Event> eventsStream = this.migrationEvents
				.outgoing()
				.ofType(MigrationEvents.Outgoing.Event.class)
				.observeOn(this.schedulers.mainThread());

		Disposable eventsDisposable = eventsStream.subscribe(new FunctionConsumer(new OutgoingEventReference(this)), new FunctionConsumer(new OnErrorReference(this)));
		jBa.try_(eventsDisposable, "migrationEvents.outgoing\u2026OutgoingEvent, ::onError)");
		this.disposables.add(eventsDisposable);

		// Starts from RescanMigrationViewState(null, 1, null); each relay item is combined with
		// the current state through ReducerCombiner and RescanPartialReducer, giving one new state
		// per item.
		Observable<RescanMigrationViewState> stateStream =
				rescanRelay.scan(new RescanMigrationViewState(null, 1, null),
						new ReducerCombiner(RescanPartialReducer.instance))
						.observeOn(schedulers.mainThread());
				Disposable stateDisposable =
						stateStream.subscribe(
								new FunctionConsumer(new ShowViewStateFunction(getViewState())),
								new FunctionConsumer(new StateErrorReference(this)));

				disposables.add(stateDisposable);
	}

	public final void onError(Throwable error) {
		this.migrationEvents.incoming().accept(new MigrationEvents.Incoming.Click.ErrorEvent(error));
	}

	public static final void accessHandleOutgoingEvent(MigrationPresenter presenter, MigrationEvents.Outgoing.Event event) {
		presenter.handleOutgoingEvent(event);
	}

	/**
	 * PoorQuality is matched by type and keeps its reason. Success and Retry are compared against
	 * their single instances through jBa.throw_, and any other event throws
	 * NoWhenBranchMatchedException.
	 */
	public final void handleOutgoingEvent(MigrationEvents.Outgoing.Event event) {
		OAa<RescanMigrationViewState, RescanMigrationViewState> partialState;
		if (event instanceof MigrationEvents.Outgoing.Event.PoorQuality) {
			partialState = RescanPartialViewStates.Companion.poorQuality(((MigrationEvents.Outgoing.Event.PoorQuality) event).getReason());
		} else if (jBa.throw_(event, MigrationEvents.Outgoing.Event.Success.instance)) {
			partialState = RescanPartialViewStates.Companion.success();
		} else {
			if (!jBa.throw_(event, MigrationEvents.Outgoing.Event.Retry.instance)) {
				throw new NoWhenBranchMatchedException();
			}
			partialState = RescanPartialViewStates.Companion.retry();
		}
		rescanRelay.accept(partialState);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(fBa marker) {
			this();
		}
	}
}
