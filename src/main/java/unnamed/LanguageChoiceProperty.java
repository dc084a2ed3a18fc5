/*
 * Rebinds every row of the adapter whenever the delegated value is assigned, so the rows show the
 * new choice.
 */
package unnamed;

/**
 * Property delegate of LanguageAdapter that rebinds all rows on every assignment.
 */
public final class LanguageChoiceProperty extends ObservableProperty {
    public final Object initialValue;
    public final LanguageAdapter adapter;

    public LanguageChoiceProperty(Object obj, Object initialValue, LanguageAdapter adapter) {
        super(initialValue);
        this.initialValue = obj;
        this.adapter = adapter;
    }

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs even when the new value equals the old one, because no comparison is made.
        this.adapter.notifyDataSetChanged();
    }
}
