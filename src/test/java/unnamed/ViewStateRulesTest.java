/*
 * Builds a GdprPresenter whose two other arguments are proxies that fail on any call, and calls
 * setLoading while no view is attached. It then attaches views that log their calls as strings.
 * The logs show the loading flag replayed as "enabled true" on each attach, while finishActivity
 * reaches only the view that is attached when it is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The MVP rule the screens rest on: a presenter gets the view state of its view through the
 * reflector, which keeps the calls made while no view is attached and replays the state, not the
 * one-off commands, to a view that attaches later.
 */
public class ViewStateRulesTest {
    @Test
    public void presenterReplaysItsStateToALateView() {
        GdprPresenter presenter = new GdprPresenter(unused(ToggleControl.class), unused(ListItemData.class));
        assertTrue(presenter.getViewState() instanceof BroadcastingView);
        presenter.setLoading(true);

        List<String> first = new ArrayList<>();
        ScreenView view = recording(first);
        presenter.attachView(view);
        assertEquals(Arrays.asList("enabled true"), first);

        presenter.getViewState().finishActivity();
        assertEquals(Arrays.asList("enabled true", "finish"), first);
        List<String> second = new ArrayList<>();
        presenter.attachView(recording(second));
        assertEquals(Arrays.asList("enabled true"), second);
    }

    static ScreenView recording(final List<String> calls) {
        return new ScreenView() {
            @Override
            public void setAgreeAndContinueButtonEnabled(boolean enabled) {
                calls.add("enabled " + enabled);
            }

            @Override
            public void finishActivity() {
                calls.add("finish");
            }
        };
    }

    @SuppressWarnings("unchecked")
    static <T> T unused(Class<T> type) {
        // Every call, including equals, hashCode and toString, throws an AssertionError named
        // after the method, so the test fails if the presenter touches these arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new AssertionError(m.getName());
        });
    }
}
