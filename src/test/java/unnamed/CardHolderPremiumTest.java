/*
 * Checks the card holder's premium offer in two ways. The first test drives
 * CustomContactsPresenter alone, with proxy dependencies that answer null and a recording proxy
 * view that logs each view call with its arguments into shown. A Preparable flag stands for
 * whether the congratulation was already shown, so premium-state and card-change calls can be
 * compared with an exact call list. The second test runs the real screens with a bound fake
 * billing service, saving a card from the editor over the paused holder through the save service.
 * It reads the holder's free-card text and offer visibility after each resume, before and after a
 * purchase.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import com.android.vending.billing.IInAppBillingService;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.mitavik.mobile.bcr.cardholder.CustomContactsActivity;
import com.mitavik.mobile.bcr.lite.EditContactActivity;
import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.sevices.SaveContactService;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The card holder offers premium with the free cards left while the account is not premium,
 * and congratulates once when it becomes premium. From the card holder as the start opens it, each
 * new card saved without premium spends a free card, and a purchase takes the offer away.
 */
@RunWith(RobolectricTestRunner.class)
public class CardHolderPremiumTest {
    /**
     * Every view call in order, recorded as the method name plus its arguments in Arrays.toString
     * form, for example showFreeCardsCount[8, 10].
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Set by the Preparable's prepare and read by its isReady. JUnit creates a new test instance
     * per test method, so the flag starts false in each test.
     */
    private boolean congratulated;

    /**
     * Builds a dynamic proxy of an interface in which every method returns null. A method with a
     * primitive return type would throw on unboxing, so this fits only where the code under test
     * never needs a real result.
     */
    private static <T> T none(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void offerWithFreeCardsUntilPremiumThenOneCongratulation() {
        Application app = RuntimeEnvironment.getApplication();
        ObserverRegistry module = new ObserverRegistry();
        PreferencesStore2 store = new PreferencesStore2(app, new AccountKey());
        // Binds this store instance, so anything resolving PreferencesStore2 from the root scope
        // gets the same one.
        module.createObserver(PreferencesStore2.class).toInstance(store);
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);
        // LicenseQuota reads its store once a process (a static): an earlier test's may still count.
        LicenseQuota.cache = store;
        // isReady reports true only after prepare has run. A later premium notice therefore sees
        // the congratulation as already shown.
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
                    // Object methods get identity answers so the view state can keep and compare
                    // the proxy. They are not recorded, and toString returns view.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                : method.getName().equals("equals") ? (Object) (proxy == args[0]) : "view";
                    }
                    // A call without arguments has args null, so only its name is recorded, as in
                    // showDialog.
                    shown.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        ((MvpViewState<CustomContactsView>) presenter.getViewState()).attachView(view);
        // Two free cards spent. The expected calls below then read eight left of ten.
        LicenseQuota.useFreeCard();
        LicenseQuota.useFreeCard();

        // Empty counts as not premium here: the offer is shown and the count is sent, and
        // cardsChanged sends the count again.
        presenter.onPremiumState(StateHolder.State.Empty.INSTANCE);
        presenter.cardsChanged();
        assertEquals(Arrays.asList("showPremiumOfferState[true]", "showFreeCardsCount[8, 10]", "showFreeCardsCount[8, 10]"), shown);

        shown.clear();
        // Loading counts as premium. Across two notices and a card change the expected list holds
        // a single showDialog, because congratsShown is ready once the first notice has marked it.
        presenter.onPremiumState(StateHolder.State.Loading.INSTANCE);
        presenter.onPremiumState(StateHolder.State.Loading.INSTANCE);
        presenter.cardsChanged();
        assertEquals(Arrays.asList("showPremiumOfferState[false]", "showDialog", "showPremiumOfferState[false]"), shown);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aCardSavedWithoutPremiumSpendsAFreeCardUntilPremiumIsBought() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fake billing binder that starts with no purchase and records one when purchase is
        // called.
        IInAppBillingService.Unpaid billing = new IInAppBillingService.Unpaid();
        // Robolectric hands this binder to any bindService call for the billing action aimed at
        // the store's package.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(MainComponent.SERVICE_ACTION).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
        // Connects the app's billing component only after the binding is registered, so it binds
        // to the fake.
        MainComponentHolder.instance.getComponent().connect();
        // Sets saving to go to the card holder, so the editor's Save is answered through the card
        // holder's save service.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_settings_save_to), SaveMode.CARDHOLDER.name()).commit();
        ActivityController<CustomContactsActivity> holder = Robolectric.buildActivity(CustomContactsActivity.class,
                CustomContactsActivity.getIntent(app)).setup();
        idle();
        // LicenseQuota keeps the store of the test that first loaded it (a static): count from where it is.
        int left = LicenseQuota.getFreeCardsNumber();
        // The resource is formatted with the maximum first and the cards left second.
        assertEquals(app.getString(R.string.activity_contacts_free_cards_left_count, CustomContactsPresenter.MAX_FREE_CARDS, left), holder.get().freeCardCountText.getText().toString());

        // A scanned card (its picture, its group) in the editor over the card holder: Save, and
        // Continue on the premium offer; the card holder's save answers the editor.
        File picture = new File(app.getCacheDir(), "card.jpg");
        // A small real JPEG, so the editor has an actual picture file to load and save.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<Bundle> rows = new ArrayList<>();
        Bundle name = new Bundle();
        name.putString("mimetype", "vnd.android.cursor.item/name");
        name.putString("data2", "Ann");
        rows.add(name);
        EditContactActivity2.EditContactIntentBuilder scan = new EditContactActivity2.EditContactIntentBuilder(app, Uri.fromFile(picture), rows, false);
        scan.setGroupName("Clients");
        // The holder is paused and stopped as it would be under the editor, and restarted
        // afterwards so it reads the store again on resume.
        holder.pause().stop();
        EditContactActivity editor = Robolectric.buildActivity(EditContactActivity.class, scan.intent).setup().get();
        idle();
        editor.findViewById(R.id.button_action_save).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent save = shadowOf(app).getNextStartedService();
        // Other started services are skipped until the save service's intent appears. On an empty
        // queue a null return makes the loop throw.
        while (save.getComponent() == null || !SaveContactService.class.getName().equals(save.getComponent().getClassName())) {
            save = shadowOf(app).getNextStartedService();
        }
        // Run synchronously on the test thread rather than on the service's worker, so the card is
        // stored before the editor gets its result.
        Robolectric.buildService(SaveContactService.class, save).create().get().onHandleIntent(save);
        // The system hands the service's result (createPendingResult has no system here) to the editor.
        editor.onActivityResult(BaseEditContactActivity.REQUEST_SAVE_TO_CARDHOLDER, 1, new Intent());
        // Resuming the holder is what lets it read the spent free card.
        holder.restart().start().resume();
        idle();
        // One card saved without premium costs one free card; for example, seven left becomes six.
        assertEquals(app.getString(R.string.activity_contacts_free_cards_left_count, CustomContactsPresenter.MAX_FREE_CARDS, left - 1), holder.get().freeCardCountText.getText().toString());
        assertEquals(View.VISIBLE, holder.get().premiumOfferLayout.getVisibility());

        // Premium is bought in the store over the card holder: back in it, the offer is gone.
        holder.pause().stop();
        // Records a purchase on the fake binder while the holder is stopped, so only the resume
        // below can see it.
        billing.purchase("inapp", "com.mitavik.mobile.bcr.lite.forever4", "token-1");
        holder.restart().start().resume();
        idle();
        // GONE rather than INVISIBLE: the offer also gives up its space in the layout.
        assertEquals(View.GONE, holder.get().premiumOfferLayout.getVisibility());
    }
}
