/*
 * Holds the current sort order: callers can set it and observe its values as a stream.
 */
package unnamed;

import unnamed.Observable;

public interface SortOrderStore {
    public Observable<SortOrder> observeSortOrder();

    public void setSortOrder(SortOrder sortOrder);

}
