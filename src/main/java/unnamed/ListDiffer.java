/*
 * Contract for computing the differences between two lists and sending the resulting update events
 * to a ListUpdateCallback.
 */
package unnamed;

import android.support.v7.util.ListUpdateCallback;

import java.util.List;

/**
 * @param <T> list element type
 */
public interface ListDiffer<T> {

    DiffResult calculateDiff(List<? extends T> oldList, List<? extends T> newList);

    interface DiffResult {

        void dispatchUpdatesTo(ListUpdateCallback updateCallback);
    }
}
