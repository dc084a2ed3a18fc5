/*
 * Singleton mapper from a ResultData to an Observable of UI events. The untyped apply casts its
 * argument and delegates to the typed apply. Error code 6 gets special handling; otherwise exactly
 * one event is emitted.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Maps a sync state to the events shown by the UI.
 */
public final class ResultDataMapper<T, R> implements ThrowingFunction {

    public static final ResultDataMapper INSTANCE = new ResultDataMapper();

    @Override
    public Object apply(Object obj) {
        return this.apply((SyncStateHolder.ResultData) obj);
    }

    public final Observable<SyncStateHolder.Event> apply(SyncStateHolder.ResultData resultData) {
        SyncStateHolder.UiState uiState;
        Intrinsics.checkNotNullParameter(resultData, "resultData");
        SyncState syncState = resultData.getSyncState();
        Integer code = syncState.getCodeError();
        // Applies only when the error code is 6 and the user is not premium.
        if (code != null && code == 6 && !resultData.isPremium()) {
            // Loading first, then an error after five seconds.
            uiState = SyncStateHolder.UiState.Error.INSTANCE;
            return Completable.timer(5, TimeUnit.SECONDS)
                    .andThen(Observable.just(new SyncStateHolder.Event(uiState, syncState)))
                    .startWith(Observable.just(new SyncStateHolder.Event(SyncStateHolder.UiState.Loading.INSTANCE, syncState)));
        }
        // Code 6 for a premium user emits a single Loading event and nothing after it.
        if (code != null && code == 6 && resultData.isPremium()) {
            return Observable.just(new SyncStateHolder.Event(SyncStateHolder.UiState.Loading.INSTANCE, syncState));
        }
        // Any other case: running maps to Success, stopped and non-premium maps to Error, and
        // stopped and premium maps to Idle. Every event carries the same syncState.
        if (syncState.isRunning()) {
            uiState = SyncStateHolder.UiState.Success.INSTANCE;
        } else if (!resultData.isPremium()) {
            uiState = SyncStateHolder.UiState.Error.INSTANCE;
        } else {
            uiState = SyncStateHolder.UiState.Idle.INSTANCE;
        }
        return Observable.just(new SyncStateHolder.Event(uiState, syncState));
    }
}
