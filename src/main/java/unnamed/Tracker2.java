package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the current {@link DialogCallback} and the listeners attached to it.
 * <p/>
 * Call {@link #setProvider(DialogCallback)} to replace the current DialogCallback.
 */
@Deprecated
public final class Tracker2 {

    /**
     * Static shared state: every caller sees the same provider and listener list.
     */
    public static DialogCallback provider = new NullDispatcher();

    // Listeners are held weakly so that they can be garbage collected.
    public static List<WeakReference<DialogCallback.Listener>> listeners = new LinkedList<>();

    public static boolean notifying = false;

    /**
     * Set to true after a call to setProvider.
     */
    public static boolean providerSet = false;

    public static boolean registered = false;

    /**
     * The Map key is the MIME type.
     */
    public static final Map<String, Integer> supportedMimeTypes = new HashMap<>();

    static {
        // Process name.
        supportedMimeTypes.put("vnd.android.cursor.item/name", 1);
        // Process phone number.
        supportedMimeTypes.put("vnd.android.cursor.item/phone_v2", 1);
    }

    /**
     * Drops listeners that have been garbage collected and, if requested, attaches the rest to the current provider.
     *
     * @param addNewListeners true when the remaining listeners should be attached to the provider
     */
    public static void notifyListeners(boolean addNewListeners) {
        // loop through the listeners, removing ones that have been GC'd and attaching the others if requested
        Iterator<WeakReference<DialogCallback.Listener>> iter = listeners.iterator();
        // Removal goes through the iterator, so the list can shrink while it is being walked
        // without a ConcurrentModificationException.
        while (iter.hasNext()) {
            WeakReference<DialogCallback.Listener> weakL = iter.next();
            DialogCallback.Listener l = weakL.get();
            if (l == null) { // garbage collected
                iter.remove();
            } else if (addNewListeners) { // attach
                provider.execute(l);
            }
        }
    }

    /**
     * Replaces the current provider and attaches the known listeners to it.
     */
    public static void setProvider(DialogCallback newProvider) {
        providerSet = true;

        // Compares classes, not instances. A different provider of the same class is ignored and
        // listeners are not attached again, though providerSet is already true.
        if (newProvider.getClass() == provider.getClass()) { // no changes
            return;
        }

        provider = newProvider;

        notifyListeners(true);
    }

    /**
     * Attaches a listener to the current callback.
     */
    public static void registerListener(DialogCallback.Listener l) {
        // Attached at once to the current provider, then remembered so a later setProvider
        // attaches it to the new one.
        provider.execute(l);
        addListener(l);
    }

    /**
     * Does not attach to the current provider. Cleared references are pruned first. Adding the
     * same listener twice stores it twice, so a provider change attaches it twice.
     */
    public static void addListener(DialogCallback.Listener l) {
        notifyListeners(false);
        listeners.add(new WeakReference<>(l));
    }

}
