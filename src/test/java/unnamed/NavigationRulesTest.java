/*
 * Builds a Cicerone around ScreenNavigator3, whose navigator is a lambda that appends each
 * command. The test then compares the number of applied commands before attaching, after attaching
 * and after removal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The router rule that screens rest on: commands given while no screen has attached its navigator
 * wait in the holder and reach the navigator, in order, once one attaches; none reach a detached one.
 */
public class NavigationRulesTest {
    @Test
    public void commandsWaitForTheNavigator() {
        Cicerone<ScreenNavigator3> cicerone = Cicerone.create(new ScreenNavigator3());
        ScreenNavigator3 router = cicerone.getRouter();
        List<EmptyMarker> applied = new ArrayList<>();
        // The navigator appends every command of each array it receives.
        ArrayCallback navigator = commands -> applied.addAll(java.util.Arrays.asList(commands));

        // Two commands given with no navigator attached.
        router.navigateTo("CAMERA");
        router.exit();
        assertTrue(applied.isEmpty());

        cicerone.getNavigatorHolder().setNavigator(navigator);
        // Both arrive the moment the navigator is set, in the order given.
        assertEquals(2, applied.size());
        assertEquals("CAMERA", ((ValueMessage) applied.get(0)).screenKey);
        // exit() arrives as a NoOpHandler command.
        assertTrue(applied.get(1) instanceof NoOpHandler);

        cicerone.getNavigatorHolder().removeNavigator();
        router.showScreen("PROGRESS", null);
        // After removal the count stays at 2, so showScreen reached no navigator.
        assertEquals(2, applied.size());
    }
}
