/*
 * Turns the store's change notifications into sort orders: a Unit is emitted first so the current
 * order is read right away, and each change triggers a fresh getSortOrder. switchMapSingle drops a
 * read still pending when a newer change arrives. setSortOrder starts the write and does not wait
 * for it.
 */
package unnamed;

/**
 * The gallery's sort order over its preferences store: the stored order at once and again after
 * each change, and a new order written in the background.
 */
public final class SortOrderInteractor implements SortOrderStore {
    public final SortStore galleryPreferences;

    public SortOrderInteractor(SortStore galleryPreferences) {
        Intrinsics.checkParameterIsNotNull(galleryPreferences, "galleryPreferences");
        this.galleryPreferences = galleryPreferences;
    }

    @Override
    public Observable<SortOrder> observeSortOrder() {
        // Only the arrival of a change matters; its value is ignored, so the unknown element type
        // is cast to Object.
        Observable<Object> changes = (Observable<Object>) galleryPreferences.observeSortOrder();
        return changes.startWith((Object) Unit.INSTANCE).switchMapSingle(change -> galleryPreferences.getSortOrder());
    }

    @Override
    public void setSortOrder(SortOrder sortOrder) {
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        galleryPreferences.setSortOrder(sortOrder).subscribe();
    }
}
