/*
 * Observable property whose afterChange asks the bucket adapter to rebind all its items. The first
 * constructor argument is only stored; the second becomes the starting value.
 */
package unnamed;

public final class ClickListenerProperty extends ObservableProperty {
    public final Object initialValue;
    public final BucketsAdapter2 adapter;

    public ClickListenerProperty(Object obj, Object obj2, BucketsAdapter2 adapter) {
        super(obj2);
        this.initialValue = obj;
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty kProperty, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.adapter.notifyDataSetChanged();
    }
}
