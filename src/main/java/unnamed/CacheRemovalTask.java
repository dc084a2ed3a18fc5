/*
 * Runs as a named task that hands one entry's data from a Buffer2 to the cache's observer.
 * Depending on the observer's answer and the removeAfter flag, it then sends a CANCEL operation
 * for the entry and drops the entry's id from the cache's pending set.
 */
package unnamed;

import java.io.IOException;

public class CacheRemovalTask extends NamedTask {
    public final boolean removeAfter;
    public final Database cache;
    public final int entryId;
    public final Buffer2 source;
    public final int sequence;

    public CacheRemovalTask(Database cache, String name, Object[] args, int entryId, Buffer2 source, int sequence, boolean removeAfter) {
        super(name, args);
        this.cache = cache;
        this.entryId = entryId;
        this.source = source;
        this.sequence = sequence;
        this.removeAfter = removeAfter;
    }

    @Override
    public void execute() {
        try {
            boolean removed = this.cache.observer.onData(this.entryId, this.source, this.sequence, this.removeAfter);
            if (removed) {
                this.cache.writer.sendOperation(this.entryId, Operation.CANCEL);
            }
            // removeAfter alone clears the id without sending CANCEL. The set is changed while
            // holding the cache object's monitor.
            if (removed || this.removeAfter) {
                synchronized (this.cache) {
                    this.cache.pendingIds.remove(this.entryId);
                }
            }
        } catch (IOException e) {

        }
    }
}
