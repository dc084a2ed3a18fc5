/*
 * Action that captures a writer and a string at construction and passes both to the static
 * PendingWriter.write when run.
 */
package unnamed;

public final class PendingRunnable implements Action {
    public final PendingWriter owner;
    public final String value;

    @Override
    public final void run() {
        PendingWriter.write(this.owner, this.value);
    }

    public PendingRunnable(PendingWriter pendingWriter, String str) {
        this.owner = pendingWriter;
        this.value = str;
    }
}
