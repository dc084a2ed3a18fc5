/*
 * Holds a value and calls notifyDataSetChanged on the given BaseListAdapter in its afterChange
 * callback.
 */
package unnamed;

public final class ListAdapterNotifyingProperty extends ObservableValue {

    public final Object $owner;
    public final BaseListAdapter adapter;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        adapter.notifyDataSetChanged();
    }

    public ListAdapterNotifyingProperty(Object param, Object value, BaseListAdapter adapter) {
        super(value);

        this.$owner = param;
        this.adapter = adapter;
    }
}
