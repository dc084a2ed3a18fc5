package unnamed;

/**
 * Reads the registration and enabled states as singles and exposes an event stream.
 */
public interface FlagProvider {

    ExportSingle<Boolean> isRegistered();

    ExportSingle<Boolean> isEnabled();

    EventStream<?> getEvents();

    Completable withFlag(boolean flagged);
}
