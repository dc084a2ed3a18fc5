/*
 * Enabled, pending and status text are queried, and syncAll emits reducers that are folded into a
 * SyncState.
 */
package unnamed;

/**
 * The cloud sync of the cards, as the screens and the sync trigger drive it.
 */
public interface RxService {
    boolean isEnabled();

    boolean isPending();

    String getStatusText();

    Observable<Function1<SyncState, SyncState>> syncAll();

    Completable clearSyncData();

    Completable resetSyncState();
}
