/*
 * Checks two runtime helpers: the lazy delegate runs its initializer once and caches the value,
 * and FunctionConsumer passes accept to whichever call method the wrapped function implements.
 * FunctionConsumer rejects a null result with a NullPointerException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The Kotlin runtime copy as the screens and presenters use it: lazy delegates and callbacks. */
public class KotlinRuntimeCopyTest {

    @Test
    public void lazyDelegateRunsItsInitializerOnce() {
        // A one-element array acts as a counter that the lambda can change.
        final int[] runs = {0};
        Lazy<String> scope = LazyKt.lazy(() -> "scope " + (++runs[0]));
        // Nothing has run before the first getValue.
        assertFalse(scope.isInitialized());
        assertEquals("scope 1", scope.getValue());
        assertEquals("scope 1", scope.getValue());
        assertTrue(scope.isInitialized());
        // One run after two reads proves the value was cached.
        assertEquals(1, runs[0]);
    }

    @Test
    public void consumerReachesEachCallNameAndRejectsANullResult() throws Exception {
        final List<Object> seen = new ArrayList<>();
        // Each function records a prefixed string, so the final list shows which path each accept
        // took.
        OAa<Object, Object> shortName = value -> seen.add("do__3 " + value);
        new FunctionConsumer<>(shortName).accept("a");
        new FunctionConsumer<>(new Function1<Object, Object>() {
            @Override
            public Object invoke3(Object value) {
                return seen.add("invoke3 " + value);
            }
        }).accept("b");
        assertEquals(List.of("do__3 a", "invoke3 b"), seen);

        try {
            // The cast picks the OAa form; its null result must raise a NullPointerException whose
            // message mentions invoke(...).
            new FunctionConsumer<>((OAa<Object, Object>) value -> null).accept("c");
            fail("a null result must fail");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("invoke(...)"));
        }
    }
}
