/*
 * Gives ObservableProperty a second name and passes the initial value straight to it.
 */
package unnamed;

/**
 * ObservableProperty under the name that some files use.
 */
public abstract class ObservableValue<V> extends ObservableProperty<V> {
    public ObservableValue(V initialValue) {
        super(initialValue);
    }
}
