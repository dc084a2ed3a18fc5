/*
 * Callable that returns the saved card IDs from the SyncRepository's sync preferences, reading
 * them fresh on each call.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListLoader implements Callable {

    @Override
    public final List<String> call() {
        return SyncRepository.getSyncDataPreferences(this.loader).getCardsIds();
    }

    public ListLoader(SyncRepository loader) {
        this.loader = loader;
    }

    public final SyncRepository loader;
}
