/*
 * Observable property whose every assignment makes the held LanguageAdapter redraw its whole data
 * set; the super constructor receives initialValue, while the public initialValue field keeps obj.
 */
package unnamed;

public final class AdapterChangeObservable extends ObservableProperty {
    public final Object initialValue;
    public final LanguageAdapter adapter;

    public AdapterChangeObservable(Object obj, Object initialValue, LanguageAdapter itemsAdapter) {
        super(initialValue);
        this.initialValue = obj;
        this.adapter = itemsAdapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs after each change, even when the new value equals the old one, so a repeated
        // assignment still refreshes the adapter.
        this.adapter.notifyDataSetChanged();
    }
}
