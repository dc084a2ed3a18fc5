package unnamed;

/**
 * Supplies sync state as an Observable and accepts retry states through handle.
 */
public interface ItemRepository2 {
    Observable<SyncState> getItems();

    void handle(RetryState retryState);
}
