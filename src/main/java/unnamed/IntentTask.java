/*
 * Export task that writes the named items through VCardHelper.exportAll, passing on the cancel
 * flag and the handler. It returns an empty Intent once the export returns, and anything exportAll
 * throws propagates.
 */
package unnamed;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class IntentTask implements IntentProvider {
    public final ActionCallback handler;
    public final List<String> items;
    public final String name;

    public IntentTask(String name, List<String> items, ActionCallback handler) {
        this.name = name;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public Intent provide(AtomicBoolean cancelFlag) throws Throwable {
        VCardHelper.exportAll(this.name, this.items, cancelFlag, this.handler);
        return new Intent();
    }
}
