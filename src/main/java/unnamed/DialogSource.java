/*
 * Exposes a dialog's title, flag, close action and submit action as reactive sources.
 */
package unnamed;

public interface DialogSource {

    Single<String> getTitleSource();

    Completable getCloseAction();

    Single<Boolean> getFlagSource();

    Completable getSubmitAction();
}
