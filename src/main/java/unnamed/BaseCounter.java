/*
 * Abstract base for types that report an integer count; it passes null to its superclass.
 */
package unnamed;

public abstract class BaseCounter extends PicklistBase {
    public BaseCounter() {
        super(null);
    }

    public abstract int count();
}
