/*
 * Stores one value for a delegated property. setValue reads the old value and asks beforeChange
 * whether to accept the new one, and only then stores it and calls afterChange with both values.
 * This lets a subclass veto changes or react to them.
 */
package unnamed;

/**
 * Property delegate that holds a value and tells subclasses of each change: beforeChange may
 * refuse the new value, afterChange runs once it is stored.
 */
public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {
    private V value;

    public ObservableProperty(V initialValue) {
        this.value = initialValue;
    }

    /**
     * By default every change is accepted. An override that returns false keeps the stored value
     * and skips afterChange.
     */
    public boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        return true;
    }

    public void afterChange(KProperty<?> property, V oldValue, V newValue) {
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        // Only the property argument is checked, so thisRef and the stored value may be null.
        Intrinsics.checkParameterIsNotNull(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        V oldValue = this.value;
        if (beforeChange(property, oldValue, value)) {
            this.value = value;
            afterChange(property, oldValue, value);
        }
    }
}
