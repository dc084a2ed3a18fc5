/*
 * Drives the mapping presenter against a proxy view that records its calls, with the real mapping
 * interactor and storage running under Robolectric. Each showItems call replaces rows, so every
 * assertion on rows sees the latest list the presenter pushed, and every other view call goes into
 * calls by name and first argument. The sign-in status, the schedulers and the analytics are
 * proxies that return fixed values. The trampoline makes every presenter reaction synchronous, so
 * a later saveFieldInfos has already updated rows by the next line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The CRM mapping screen. Signed in, it shows a row for each mapped field; a switch, a
 * removed field and an added one show at once (the list scrolls to an added row). Signed out, it
 * shows the sign-in button.
 */
@RunWith(RobolectricTestRunner.class)
public class CrmMappingScreenTest {
    /**
     * Filled by the view proxy with every view call except showItems, hashCode and equals.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Always the last list given to showItems, and null until the first one arrives.
     */
    private List<ExportState> rows;
    private RecognitionView2 view;

    private static FieldInfo field(String name, FieldType type) {
        return new FieldInfo(name, name, false, false, type, Collections.<PicklistItem>emptyList());
    }

    /**
     * Every method of the proxy returns the same result whatever its arguments; for Analytics2
     * that result is null.
     */
    private static <T> T proxy(Class<T> type, Object result) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> result));
    }

    private SalesforceMappingPresenter open(boolean signedIn, MappingInteractor mapping) {
        SalesforceMappingPresenter presenter = new SalesforceMappingPresenter(proxy(DialogSource.class, Single.just(signedIn)), mapping,
                proxy(SchedulerProvider.class, Schedulers.trampoline()), new ScreenNavigator3(), proxy(Analytics2.class, null));
        // Moxy holds its views weakly: the test keeps its view.
        presenter.attachView(view = (RecognitionView2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RecognitionView2.class}, (p, method, args) -> {
            // hashCode and equals get real answers because the proxy returns null otherwise, and
            // null cannot be unboxed to int or boolean; equals compares identity.
            switch (method.getName()) {
                case "hashCode": return 1;
                case "equals": return p == args[0];
                case "showItems": rows = (List<ExportState>) args[0]; break;
                // A call without arguments is logged by its name alone, e.g. hideProgress, and any
                // other call adds its first argument, e.g. setLoading true.
                default: calls.add(method.getName() + (args == null ? "" : " " + args[0])); break;
            }
            // Because of this, every recorded view method must be void or return an object type.
            return null;
        }));
        return presenter;
    }

    @Test
    public void signedInTheRowsShowEachChangeOfTheMapping() {
        MappingInteractor mapping = new MappingInteractorImpl(new FieldMappingStorage(RuntimeEnvironment.getApplication()));
        // Saved before the screen opens, so the first showItems already holds Title and then
        // DoNotCall.
        mapping.saveFieldInfos(Arrays.asList(field("Title", FieldType.TEXT), field("DoNotCall", FieldType.BOOLEAN))).blockingAwait();
        SalesforceMappingPresenter presenter = open(true, mapping);

        assertEquals(Arrays.asList("hideProgress", "setLoading true", "setButtonEnabled false"), calls);
        assertEquals("Title", rows.get(0).getNameKey());
        assertTrue(rows.get(1).isBooleanSwitchVisible());

        // The switch change shows at once in the second row.
        presenter.setMapping("DoNotCall", true);
        assertTrue(rows.get(1).isBooleanSwitchValue());

        // After Title is removed, DoNotCall moves up to index 0 and keeps the switch value it was
        // given.
        presenter.removeMapping("Title");
        assertEquals("DoNotCall", rows.get(0).getNameKey());
        assertTrue(rows.get(0).isBooleanSwitchValue());
        assertEquals(1, rows.size());

        // Saving a new field list while the presenter is attached pushes a new list: DoNotCall
        // stays, Fax is added, and the count goes to 2 with a scroll to the end.
        mapping.saveFieldInfos(Arrays.asList(field("DoNotCall", FieldType.BOOLEAN), field("Fax", FieldType.TEXT))).blockingAwait();
        assertEquals(2, rows.size());
        assertTrue(calls.contains("smoothScrollToLastPosition"));
    }

    @Test
    public void signedOutTheSignInButtonShows() {
        open(false, new MappingInteractorImpl(new FieldMappingStorage(RuntimeEnvironment.getApplication())));

        assertEquals(Arrays.asList("hideProgress", "setLoading false", "setButtonEnabled true"), calls);
    }
}
