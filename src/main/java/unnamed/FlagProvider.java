/*
 * Async registered and enabled checks, an event stream, and a Completable flag setter.
 */
package unnamed;

public interface FlagProvider {

    Single<Boolean> isRegistered();

    Single<Boolean> isEnabled();

    Observable<?> getEvents();

    Completable withFlag(boolean flagged);
}
