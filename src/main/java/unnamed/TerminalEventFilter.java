package unnamed;

/**
 * Lets through only the events that end a flow.
 */
public final class TerminalEventFilter<T> implements Qua<FlowInteractor.Flow.Event> {
    public static final TerminalEventFilter INSTANCE = new TerminalEventFilter<>();

    @Override
    public final boolean test(FlowInteractor.Flow.Event event) {
        jBa.byte_(event, "event");
        // Finished and Failed are the only terminal events; every other event is dropped.
        return (event instanceof FlowInteractor.Flow.Event.Finished) || (event instanceof FlowInteractor.Flow.Event.Failed);
    }
}
