/*
 * Collects the properties of one card at a time into a ResultEvent and hands each finished card to
 * every listener. Calls must run start, then startEntry, property and endEntry per card, then end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link ResultEvent} from each card that the reader meets and hands it to the listeners.
 */
public class VCardEntryBuilder {

    public final int vcardType;
    public final List<ViewStateCallback> listeners = new ArrayList<>();
    /**
     * Null outside a card, so stray properties are dropped.
     */
    public ResultEvent current;

    public VCardEntryBuilder(int vcardType) {
        this.vcardType = vcardType;
    }

    public void addListener(ViewStateCallback listener) {
        listeners.add(listener);
    }

    public void start() {
        for (ViewStateCallback listener : listeners) {
            listener.onStart();
        }
    }

    public void end() {
        for (ViewStateCallback listener : listeners) {
            listener.onDetach();
        }
    }

    public void startEntry() {
        current = new ResultEvent();
    }

    public void property(String name, List<String> params, String value) {
        if (current != null) {
            current.addProperty(name, params, value);
        }
    }

    public void endEntry() {
        ResultEvent entry = current;
        // Cleared before notifying, so a second END without a BEGIN delivers nothing.
        current = null;
        if (entry != null) {
            for (ViewStateCallback listener : listeners) {
                listener.setState(entry);
            }
        }
    }
}
