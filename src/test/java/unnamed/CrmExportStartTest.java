/*
 * Builds a PreferenceStore presenter with every collaborator replaced by a JDK proxy or a lambda,
 * starts it for card 42, and returns the log of what it did. The data-store proxy and the router's
 * navigator both write into one shared log, so the asserted string fixes which calls happen and
 * also their order: the export call first, then the progress screen, then the screen the given
 * state leads to. The state comes from an Observable of one item, and the sign-in status comes
 * from a Single of the given flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * Sending a card to the CRM starts its export, shows progress, then goes by the account:
 * premium and signed in to the export data, premium and signed out to the sign-in screen before
 * it, without premium to the store.
 */
public class CrmExportStartTest {
    /**
     * Both the navigator and the data-store proxy append here, so one list keeps their calls in
     * the order they happened; JUnit builds a new instance for each test, so each test starts with
     * an empty log.
     */
    private final List<String> log = new ArrayList<>();

    private String start(StateHolder.State premium, final boolean signedIn) {
        Cicerone<ScreenNavigator3> cicerone = Cicerone.create(new ScreenNavigator3());
        // Each command is logged as key>data for a PayloadMessage, as its key alone for a
        // ValueMessage, and by class name otherwise, so the expected strings can name screens and
        // their arguments.
        cicerone.getNavigatorHolder().setNavigator(commands -> {
            for (EmptyMarker command : commands) {
                log.add(command instanceof PayloadMessage
                        ? ((PayloadMessage) command).screenKey + ">" + ((PayloadMessage) command).data
                        : command instanceof ValueMessage ? ((ValueMessage) command).screenKey : command.getClass().getSimpleName());
            }
        });
        DataStore dataStore = (DataStore) Proxy.newProxyInstance(DataStore.class.getClassLoader(),
                new Class<?>[]{DataStore.class}, (proxy, method, args) -> {
                    // Only the method name and first argument are kept, which gives entries such
                    // as exportCard 42.
                    log.add(method.getName() + " " + args[0]);
                    return null;
                });
        DialogSource signIn = (DialogSource) Proxy.newProxyInstance(DialogSource.class.getClassLoader(),
                new Class<?>[]{DialogSource.class}, (proxy, method, args) -> Single.just(signedIn));
        // Every scheduler the presenter asks for is the trampoline, so the whole chain runs on the
        // test thread and is done when onFirstViewAttach returns.
        SchedulerProvider schedulers = (SchedulerProvider) Proxy.newProxyInstance(SchedulerProvider.class.getClassLoader(),
                new Class<?>[]{SchedulerProvider.class}, (proxy, method, args) -> Schedulers.trampoline());
        PreferenceStore presenter = new PreferenceStore(dataStore, signIn, schedulers, () -> Observable.just(premium), cicerone.getRouter());

        // The card id has to be set before the first attach, because the export starts on that
        // attach.
        presenter.setCardId("42");
        presenter.onFirstViewAttach();
        return log.toString();
    }

    @Test
    public void premiumCardGoesToSignInBeforeTheExportData() {
        assertEquals("[exportCard 42, PROGRESS, SALESFORCE_PRE_SIGN_IN>SALESFORCE_EXPORT_DATA]",
                start(StateHolder.State.Loading.INSTANCE, false));
    }

    @Test
    public void withoutPremiumTheStoreOpens() {
        assertEquals("[exportCard 42, PROGRESS, STORE_ACTIVITY>null]", start(StateHolder.State.Empty.INSTANCE, true));
    }
}
