package unnamed;

/**
 * A state that has no associated content.
 *
 */
public final class EmptyState implements JobState {

    /**
     * getList always returns null, so callers must handle a missing list.
     */
    public final boolean active;

    /**
     * Create a new {@link EmptyState} with the given activation properties.
     *
     * @param active whether the state is active
     */
    public EmptyState(final boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public StateList getList() {
        return null;
    }

    @Override
    public String toString() {
        // Prints Empty{Active} when active, otherwise Empty{New}.
        return "Empty{"
                + (isActive() ? "Active" : "New")
                + '}';
    }

}
