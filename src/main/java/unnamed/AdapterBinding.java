/*
 * An observable property that refreshes a choice adapter: after every assignment, even one that
 * stores an equal value, it calls notifyDataSetChanged so the bound list redraws.
 */
package unnamed;

public final class AdapterBinding extends ObservableProperty {

    public final Object initialValue;
    public final DialogFactory.ChoiceAdapter adapter;

    public AdapterBinding(Object initialValue, Object value, DialogFactory.ChoiceAdapter adapter) {
        super(value);
        this.initialValue = initialValue;
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        this.adapter.notifyDataSetChanged();
    }
}
