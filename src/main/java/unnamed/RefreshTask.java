package unnamed;

/**
 * Action that passes a {@link PendingWriter}'s callback to its writer.
 */
public final class RefreshTask implements Action {
    public final PendingWriter method;

    public RefreshTask(PendingWriter method) {
        this.method = method;
    }

    @Override
    public final void run() {
        // The writer and the callback are looked up at run time, not when the task is built.
        PendingWriter.getWriter(this.method).write(PendingWriter.getCallback(this.method));
    }
}
