package unnamed;

/**
 * Singleton Action that does nothing
 */
public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    /**
     * Running it has no effect, so it can stand in wherever an Action is required.
     */
    @Override public final void run() {}
}
