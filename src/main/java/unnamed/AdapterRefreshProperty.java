/*
 * Observable property that makes its BucketImagesAdapter redraw every row after each assignment,
 * whatever the old and new values are.
 */
package unnamed;

public final class AdapterRefreshProperty extends ObservableProperty {
    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        Choice newChoice = (Choice) newValue;
        Choice previousChoice = (Choice) oldValue;
        // The refresh covers the whole data set, so no per-row change is worked out from the old
        // and new choices.
        this.adapter.notifyDataSetChanged();
    }

    public final Object owner;
    public final BucketImagesAdapter adapter;

    public AdapterRefreshProperty(Object owner, Object initialValue, BucketImagesAdapter adapter) {
        super(initialValue);
        this.owner = owner;
        this.adapter = adapter;
    }
}
