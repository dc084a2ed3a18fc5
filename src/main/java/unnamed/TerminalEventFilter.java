package unnamed;

/**
 * Lets through only the events that end a flow.
 */
public final class TerminalEventFilter<T> implements Predicate2<ViewRelays.State.Ready> {
    public static final TerminalEventFilter INSTANCE = new TerminalEventFilter<>();

    @Override
    public final boolean test(ViewRelays.State.Ready event) {
        jBa.byte_(event, "event");
        // Initial (finished) and Crashed (failed) are the only terminal events; every other event is dropped.
        return (event instanceof ViewRelays.State.Ready.Initial) || (event instanceof ViewRelays.State.Ready.Crashed);
    }
}
