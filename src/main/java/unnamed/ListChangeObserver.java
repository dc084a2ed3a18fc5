/*
 * Acts as an observable delegate that calls the controller's onListChanged after each write whose
 * new value differs from the old one, as judged by Intrinsics.areEqual.
 */
package unnamed;

public final class ListChangeObserver extends ObservableDelegate {
    public final FieldListController listener;
    public final Object previousValue;

    public ListChangeObserver(Object previousValue, Object initialValue, FieldListController listener) {
        super(initialValue);
        this.previousValue = previousValue;
        this.listener = listener;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.byte_(property, "property");
        // Writing a value equal to the current one does nothing, so repeated sets of the same list
        // never notify.
        if (!Intrinsics.areEqual(oldValue, newValue)) {
            this.listener.onListChanged();
        }
    }
}
