/*
 * Shared predicate that passes only moved-from and moved-to file events, and throws on a null
 * event.
 */
package unnamed;

public final class EventFilter2<T> implements Predicate2<FileEvent> {
   public static final EventFilter2 INSTANCE = new EventFilter2<>();

   @Override
   public final boolean test(FileEvent event) {
      Checks.checkParameterIsNotNull(event, "event");
      return event instanceof FileEvent.MovedFromFileEvent || event instanceof FileEvent.MovedToFileEvent;
   }
}
