package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.arellomobile.mvp.viewstate.MvpViewState;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J06: the card holder offers premium with the free cards left while the account is not premium,
 * and congratulates once when it becomes premium.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHolderPremiumTest {
    private final List<String> shown = new ArrayList<>();
    private boolean congratulated;

    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void offerWithFreeCardsUntilPremiumThenOneCongratulation() {
        Application app = RuntimeEnvironment.getApplication();
        ObserverRegistry module = new ObserverRegistry();
        module.createObserver(PreferencesStore2.class).toInstance(new PreferencesStore2(app, new AccountKey()));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        Preparable congratsShown = new Preparable() {
            @Override
            public void prepare() {
                congratulated = true;
            }

            @Override
            public boolean isReady() {
                return congratulated;
            }
        };
        CustomContactsPresenter presenter = new CustomContactsPresenter(none(StateHolder.class), congratsShown,
                none(SchedulerProvider.class), none(RxService.class), new AccountAuthenticator(none(AccountRepository.class)),
                new NetworkStatus(app), new UserInteractor(none(UserDataService.class)));
        CustomContactsView view = (CustomContactsView) Proxy.newProxyInstance(CustomContactsView.class.getClassLoader(),
                new Class<?>[]{CustomContactsView.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : method.getName().equals("equals") ? (Object) (proxy == args[0]) : "view";
                    }
                    shown.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        ((MvpViewState<CustomContactsView>) presenter.getViewState()).attachView(view);
        LicenseQuota.useFreeCard();
        LicenseQuota.useFreeCard();

        presenter.onPremiumState(StateHolder.State.Empty.INSTANCE);
        presenter.cardsChanged();
        assertEquals(Arrays.asList("showPremiumOfferState[true]", "showFreeCardsCount[8, 10]", "showFreeCardsCount[8, 10]"), shown);

        shown.clear();
        presenter.onPremiumState(StateHolder.State.Loading.INSTANCE);
        presenter.onPremiumState(StateHolder.State.Loading.INSTANCE);
        presenter.cardsChanged();
        assertEquals(Arrays.asList("showPremiumOfferState[false]", "showDialog", "showPremiumOfferState[false]"), shown);
    }
}
