/*
 * Holds a value and calls notifyDataSetChanged on the given BucketImagesAdapter in its afterChange
 * callback, so the adapter redraws whenever the value is replaced.
 */
package unnamed;

public final class AdapterNotifyingProperty extends ObservableValue {

    public final Object $owner;
    public final BucketImagesAdapter adapter;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");

        adapter.notifyDataSetChanged();
    }

    public AdapterNotifyingProperty(Object param, Object value, BucketImagesAdapter adapter) {
        super(value);

        this.$owner = param;
        this.adapter = adapter;
    }
}
