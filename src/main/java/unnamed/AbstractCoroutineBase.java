/*
 * Abstract base with a no-argument constructor and a marker overload that delegates to it.
 */
package unnamed;

public abstract class AbstractCoroutineBase extends PresenterBase2 implements Placeholder5 {
    public AbstractCoroutineBase() {
    }

    public AbstractCoroutineBase(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
