/*
 * Reports the outcome for one key to a BatchLoader listener. Once the set of pending keys it
 * shares with other callbacks becomes empty, it signals that the whole batch is done. Success and
 * error both go through finish and differ only in the flag passed.
 */
package unnamed;

import java.util.Set;

public class CompletionCallback implements Callback<Object> {
    public final BatchLoader.Listener listener;
    public final String itemKey;
    public final ItemStore.Entry item;
    public final Set pendingKeys;
    public final BatchLoader owner;

    public CompletionCallback(BatchLoader batchLoader, BatchLoader.Listener batchListener, ItemStore.Entry entry, String key, Set set) {
        this.owner = batchLoader;
        this.listener = batchListener;
        this.item = entry;
        this.itemKey = key;
        this.pendingKeys = set;
    }

    public final void finish(boolean z) {
        this.listener.onItemFinished(this.item, this.itemKey, z);
        this.pendingKeys.remove(this.itemKey);
        // The callback whose removal empties the shared set is the one that fires onAllFinished.
        if (this.pendingKeys.isEmpty()) {
            this.listener.onAllFinished(this.item);
        }
    }

    @Override
    public void onError(int i, Exception exc) {
        // The error code and exception are not passed on; the listener only learns that this item
        // failed.
        finish(false);
    }

    @Override
    public void onSuccess(Object obj) {
        finish(true);
    }
}
