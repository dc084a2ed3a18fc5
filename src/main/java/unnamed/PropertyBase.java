/*
 * Turns the observable property's after-change hook into an overridable callback, so a subclass
 * reacts to each assignment by overriding onValueChanged, which receives both the old and new
 * values.
 */
package unnamed;

/**
 * Property delegate that tells subclasses of each change through onValueChanged.
 */
public abstract class PropertyBase<V> extends ObservableProperty<V> {
    public PropertyBase(V initialValue) {
        super(initialValue);
    }

    public void onValueChanged(KProperty<?> property, V oldValue, V newValue) {
    }

    @Override
    public void afterChange(KProperty<?> property, V oldValue, V newValue) {
        onValueChanged(property, oldValue, newValue);
    }

    /**
     * The getter of a property reference; call takes the receiver.
     */
    public interface RequestType {
        Object call(Object... args);
    }
}
