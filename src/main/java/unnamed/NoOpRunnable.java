package unnamed;

/**
 * <p>An implementation of {@link Action} that runs nothing.</p>
 * 
 */
public final class NoOpRunnable implements Action {
    /**
     * Singleton instance
     */
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() { }

    @Override
    public final void run() {}
}
