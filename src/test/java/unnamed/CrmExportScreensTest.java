/*
 * Exercises the export screen and the picklist screen in a plain AppCompatActivity whose content
 * is one container view. host installs in the root scope a proxied DataStore that serves two
 * fields, answers loadField with the Status field and records each saveField. It also installs
 * trampoline schedulers and analytics that do nothing. Each fragment's work thus runs
 * synchronously when show commits it and idles the looper, and the saved list then tells which
 * values the screens sent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The CRM export screen lists the export's fields and values; the picklist screen opens on
 * the field's value and sends only the value that the user taps, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmExportScreensTest {
    /**
     * Each entry is "name=value" with the value's toString, in the order the saves came.
     */
    private final List<String> saved = new ArrayList<>();
    /**
     * Status is a required picklist whose current value is Working; the item labelled New has the
     * value Open, which a tap on it saves.
     */
    private FieldExportData status = new FieldExportData(new FieldInfo("Status", "Status", true, false, FieldType.PICKLIST,
            Arrays.asList(new PicklistItem(false, "New", "Open"), new PicklistItem(true, "Working", "Working"))),
            new PicklistExportValue("Working"));

    private AppCompatActivity host() {
        Context context = RuntimeEnvironment.getApplication();
        FieldExportData lastName = new FieldExportData(new FieldInfo("LastName", "Last name", true, false, FieldType.TEXT,
                Collections.<PicklistItem>emptyList()), new TextExportValue("Smith"));
        // The export is a proxy whose unlisted methods answer null.
        DataStore export = (DataStore) Proxy.newProxyInstance(DataStore.class.getClassLoader(),
                new Class<?>[]{DataStore.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getExportDataObservable": return Observable.just(Arrays.asList(lastName, status));
                        case "loadField": return Single.just(status);
                        case "saveField": saved.add(args[0] + "=" + args[1]); return Completable.complete();
                        default: return null;
                    }
                });
        SchedulerProvider schedulers = (SchedulerProvider) Proxy.newProxyInstance(SchedulerProvider.class.getClassLoader(),
                new Class<?>[]{SchedulerProvider.class}, (proxy, method, args) -> Schedulers.trampoline());
        ObserverRegistry module = new ObserverRegistry();
        // The scope hands the export out under both names, as TypeRegistry2 binds it.
        module.createObserver(DataStore.class).toInstance(export);
        module.createObserver(ExportInteractor.class).toInstance(export);
        module.createObserver(SchedulerProvider.class).toInstance(schedulers);
        module.createObserver(Analytics2.class).toInstance((Analytics2) Proxy.newProxyInstance(Analytics2.class.getClassLoader(),
                new Class<?>[]{Analytics2.class}, (proxy, method, args) -> null));
        module.createObserver(ScreenNavigator3.class).toInstance(new ScreenNavigator3());
        module.createObserver(ErrorMapper2.class).toInstance(new ErrorMapper2(context));
        // Any report resolves to the empty Uri.
        module.createObserver(UriResolver.class).toInstance(report -> Single.just(android.net.Uri.EMPTY));
        ScopeManager.openScope("ROOT_SCOPE").installModules(module);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the activity, since AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        FrameLayout container = new FrameLayout(activity);
        // show replaces fragments into this container by its id.
        container.setId(ViewIds2.container);
        activity.setContentView(container);
        return activity;
    }

    private static void show(AppCompatActivity activity, Fragment fragment) {
        // commitNow attaches the fragment at once, and the idle then runs what it posted to the
        // main looper.
        activity.getSupportFragmentManager().beginTransaction().replace(ViewIds2.container, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exportScreenListsTheFieldsAndTheirValues() {
        AppCompatActivity activity = host();
        SalesforceExportFragment fragment = SalesforceExportFragment.Companion.newInstance();
        show(activity, fragment);

        RecyclerView list = fragment.getView().findViewById(R.id.fieldAndValueRecyclerView);
        // Measuring and laying out in a 480 by 2000 box makes the RecyclerView bind its rows,
        // since no real layout pass runs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getChildCount());
        assertEquals("Last name", ((TextView) list.getChildAt(0).findViewById(R.id.salesforceFieldTextView)).getText().toString());
        assertEquals("Smith", ((TextView) list.getChildAt(0).findViewById(R.id.bcrFieldTextView)).getText().toString());
        assertEquals("Working", ((TextView) list.getChildAt(1).findViewById(R.id.bcrFieldTextView)).getText().toString());
    }

    @Test
    public void picklistOpensOnTheValueAndSendsOnlyATappedOne() {
        AppCompatActivity activity = host();
        // The tag names the request the picklist screen answers, and Status is the field whose
        // value it loads through loadField.
        show(activity, PickValueFragment.PickValueFragmentFactory.newInstance("SALESFORCE_PICK_VALUE_FOR_EXPORT", "Status"));
        RadioGroup values = activity.findViewById(R.id.pickBcrValueRadioGroup);

        // Buttons follow item order and show the label, New, not the value Open.
        assertEquals("New", ((RadioButton) values.getChildAt(0)).getText().toString());
        // The second button is checked because the current value, Working, belongs to it.
        assertTrue(((RadioButton) values.getChildAt(1)).isChecked());
        // Showing the current value sends nothing (the screen stays open).
        assertEquals(Collections.emptyList(), saved);

        values.getChildAt(0).performClick();
        // Tapping New saves its value Open, so the screen sends the value, not the label.
        assertEquals(Collections.singletonList("Status=PicklistExportValue(value=Open)"), saved);
    }
}
