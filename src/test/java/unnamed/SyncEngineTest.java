/*
 * Builds ItemRepositoryImpl with a proxy RxService whose syncAll returns a chosen stream of state
 * updates. It also uses a real AccountAuthenticator over TokenStorage, and a SchedulerProvider
 * whose three schedulers are all trampoline. Every run therefore completes on the test thread
 * before handle returns, so assertions can follow right after it. The second test instead feeds
 * SyncState values through ResultDataMapper to see what the card holder shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A sync run moves the sync state through its phases and ends stopped with the time of the
 * sync, which the card holder shows by the premium state; a token that the server refuses signs
 * the account out and stops the sync at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest {
    /**
     * Kept in a field so the refused-token test can check afterwards that the stored token is
     * gone.
     */
    private TokenStorage storage;
    private AccountAuthenticator account;
    /**
     * All schedulers are trampoline, so each Rx step runs in order on the calling thread.
     */
    private final SchedulerProvider now = new SchedulerProvider() {
        public Scheduler io() { return Schedulers.trampoline(); }
        public Scheduler computation() { return Schedulers.trampoline(); }
        public Scheduler mainThread() { return Schedulers.trampoline(); }
    };

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        PreferencesStore2 securePreferences = new PreferencesStore2(app, new AccountKey());
        storage = new TokenStorage(app, new Gson(), securePreferences, now);
        // The proxy answers every FrolAccountApi method with null.
        FrolAccountApi api = (FrolAccountApi) Proxy.newProxyInstance(FrolAccountApi.class.getClassLoader(),
                new Class<?>[]{FrolAccountApi.class}, (proxy, method, args) -> null);
        // Both completables finish at once.
        ValueProvider2 pages = new ValueProvider2() {
            public Completable getPrimary() { return Completable.complete(); }
            public Completable getSecondary() { return Completable.complete(); }
        };
        account = new AccountAuthenticator(new FrolAccountRepository(api, pages, storage, securePreferences, now));
        // Stored before every test so the account starts signed in. blockingAwait waits until the
        // save is done.
        storage.saveToken(new TokenData("access-1", "Bearer", 3600L, "refresh-1", "offline_access")).blockingAwait();
    }

    /**
     * Only syncAll returns the given stream, and every other RxService method returns null.
     */
    private ItemRepositoryImpl engine(Observable<Function1<SyncState, SyncState>> run) {
        RxService sync = (RxService) Proxy.newProxyInstance(RxService.class.getClassLoader(),
                new Class<?>[]{RxService.class}, (proxy, method, args) -> method.getName().equals("syncAll") ? run : null);
        return new ItemRepositoryImpl(sync, account, now);
    }

    @Test
    public void aRunGoesThroughItsPhasesAndStops() {
        // Three state updates are applied in order: two phase completions, with -1 and then 0,
        // followed by the end of the sync.
        Observable<Function1<SyncState, SyncState>> run = Observable.fromArray(
                SyncPhases.Companion.onPhaseCompleted(-1), SyncPhases.Companion.onPhaseCompleted(0),
                SyncPhases.Companion.onSyncCompleted());
        ItemRepositoryImpl engine = engine(run);
        List<SyncState> states = new ArrayList<>();
        // The subscription is made before handle, so the list records every state the run emits,
        // in order.
        engine.getItems().subscribe(states::add);

        engine.handle(RetryState.Idle.INSTANCE);

        assertTrue(states.get(1).isRunning());
        assertEquals(1, states.get(3).getProgress().getCount());
        SyncState last = states.get(states.size() - 1);
        assertFalse(last.isRunning());
        assertEquals(StopReason.AUTO_STOP, last.getRunningState());
        // The finished run leaves the progress count at 7 and sets the sync time, and no error
        // code is left.
        assertEquals(7, last.getProgress().getCount());
        assertTrue(last.lastTimestampSynchronization > 0);
        assertNull(last.getCodeError());
    }

    /** The card holder's sync line: a running sync shows progress, a stopped one the premium rule. */
    @Test
    public void theCardHolderShowsTheSyncByPremiumState() {
        // copy$default takes a bit mask after the arguments, where set bits keep the old value. 13
        // (binary 1101) changes only the second argument, the running state. 7 (binary 0111)
        // changes only the fourth, which is set to 6.
        SyncState running = SyncState.copy$default(new SyncState(), null, StopReason.RUNNING, 0L, null, 13, null);
        SyncState stopped = new SyncState();
        SyncState premiumRequired = SyncState.copy$default(new SyncState(), null, null, 0L, 6, 7, null);

        // Only the first event of each mapping is checked.
        assertEquals(SyncStateHolder.UiState.Success.INSTANCE, uiStates(false, running).get(0));
        assertEquals(SyncStateHolder.UiState.Error.INSTANCE, uiStates(false, stopped).get(0));
        assertEquals(SyncStateHolder.UiState.Idle.INSTANCE, uiStates(true, stopped).get(0));
        assertEquals(SyncStateHolder.UiState.Loading.INSTANCE, uiStates(true, premiumRequired).get(0));
    }

    /**
     * Maps one ResultData to its events and collects the state each event carries.
     * toList().blockingGet() waits for the mapper's stream to complete.
     */
    private static List<SyncStateHolder.UiState> uiStates(boolean premium, SyncState state) {
        Observable<SyncStateHolder.Event> events = ResultDataMapper.INSTANCE.apply(new SyncStateHolder.ResultData(premium, state));
        List<SyncStateHolder.UiState> result = new ArrayList<>();
        for (SyncStateHolder.Event event : events.toList().blockingGet()) {
            result.add(event.getState());
        }
        return result;
    }

    @Test
    public void aRefusedTokenSignsOutAndStops() {
        // The sync stream fails at once with an interruption that carries 401.
        ItemRepositoryImpl engine = engine(Observable.error(new SyncFailure.SyncInterruptedException(401)));

        engine.handle(RetryState.Idle.INSTANCE);

        // The state field is read directly, since no subscriber was attached to the items.
        SyncState last = engine.state;
        assertFalse(last.isRunning());
        assertEquals(StopReason.AUTO_STOP, last.getRunningState());
        // The stored error code is -1, not the 401 carried by the failure.
        assertEquals(Integer.valueOf(-1), last.getCodeError());
        // The saved token has been cleared, so the account is signed out.
        assertNull(storage.getToken().blockingGet());
    }
}
