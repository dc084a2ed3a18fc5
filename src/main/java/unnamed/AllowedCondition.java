/*
 * Reports isAllowed as false on every call, whatever the state.
 */
package unnamed;

public final class AllowedCondition implements Condition {
    @Override
    public boolean isAllowed() {
        return false;
    }
}
