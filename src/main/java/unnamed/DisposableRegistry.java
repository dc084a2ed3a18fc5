/*
 * Keeps at most one subscription per string tag. Registering under a tag already in use cancels
 * the old subscription first. disposeAll cancels every held subscription and empties the map, and
 * find returns the current entry or null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public class DisposableRegistry {
    public final HashMap<String, Subscription> disposables = new HashMap<>();

    public final void register(String tag, Subscription disposable) {
        Subscription currentDisposable = disposables.get(tag);
        if (currentDisposable != null) {
            currentDisposable.cancel();
        }
        disposables.put(tag, disposable);
    }

    public final void disposeAll() {
        Iterator<Subscription> iterator = disposables.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        disposables.clear();
    }

    public final Subscription find(String tag) {
        return disposables.get(tag);
    }
}
