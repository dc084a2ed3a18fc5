package unnamed;

/**
 * Supplies sync state as a MaybeSource and accepts retry states through handle.
 */
public interface ItemRepository2 {
    MaybeSource<SyncState> getItems();

    void handle(RetryState retryState);
}
