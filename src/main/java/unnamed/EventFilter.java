/*
 * Passes only FileEvents that are DeleteFileEvent or DeleteSelfFileEvent instances; every other
 * event fails. The shared instance holds no state.
 */
package unnamed;

public final class EventFilter<T> implements Predicate2<FileEvent> {
    public static final EventFilter instance = new EventFilter();

    public EventFilter() {
    }

    @Override
    public final boolean test(FileEvent event) {
        jBa.byte_(event, "event");
        return (event instanceof FileEvent.DeleteFileEvent) ||
                (event instanceof FileEvent.DeleteSelfFileEvent);
    }
}
