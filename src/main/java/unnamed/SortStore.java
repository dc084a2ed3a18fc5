/*
 * Writes return Completable, reads return Single, and changes come as an Observable whose items
 * carry no meaning of their own.
 */
package unnamed;

/**
 * Where the gallery keeps its sort order and whether the card finder's hint was shown.
 */
public interface SortStore {
    Completable setSortOrder(SortOrder sortOrder);

    Single<SortOrder> getSortOrder();

    Single<Boolean> isNeuralNetworkHintShown();

    Completable clear();

    Observable<?> observeSortOrder();
}
