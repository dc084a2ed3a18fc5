/*
 * Named task that asks the owner's push observer about headers for one stream key; when the answer
 * is cancelled, it resets that stream with CANCEL. Either a cancel or removeAfter then drops the
 * key from pendingPushes.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class CancelTask extends NamedTask
{
    public final Database owner;
    public final int key;
    public final List ids;
    public final boolean removeAfter;

    public CancelTask(Database owner, String s, Object[] objects, int key, List ids, boolean removeAfter) {
        super(s, objects);
        this.owner = owner;
        this.key = key;
        this.ids = ids;
        this.removeAfter = removeAfter;
    }

    @Override
    public void execute() {
        // This one answer decides both the stream reset and the removal below.
        final boolean cancelled = this.owner.pushObserver.onHeaders(this.key, this.ids, this.removeAfter);
        try {
            if (cancelled) {
                this.owner.writer.resetStream(key, Operation.CANCEL);
            }
            if (cancelled || removeAfter) {
                // Locking the owner serializes this removal with any other code that synchronizes
                // on the same Database.
                synchronized (this.owner) {
                    this.owner.pendingPushes.remove(key);
                }
            }
        } catch (IOException ex) {}
    }
}
