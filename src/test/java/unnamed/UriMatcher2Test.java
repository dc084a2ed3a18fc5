/*
 * Registers three routes under one authority, then checks match on five URIs: a plain path, a
 * numeric segment, a wildcard between fixed segments, and two misses that give the -1 passed to
 * the constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content provider's route table: exact, "#" and "*" segments, first match wins. */
@RunWith(RobolectricTestRunner.class)
public class UriMatcher2Test {

    @Test
    public void routesByAuthorityAndSegments() {
        UriMatcher2 matcher = new UriMatcher2(-1);
        matcher.addRoute("bcr", "/cards", 1);
        matcher.addRoute("bcr", "cards/#", 2);
        matcher.addRoute("bcr", "cards/*/fields", 3);
        assertEquals(1, matcher.match(Uri.parse("content://bcr/cards")));
        assertEquals(2, matcher.match(Uri.parse("content://bcr/cards/42")));
        assertEquals(3, matcher.match(Uri.parse("content://bcr/cards/x/fields")));
        // Here x is not a number for "#", and no route ends in "*", so cards/x matches nothing.
        assertEquals(-1, matcher.match(Uri.parse("content://bcr/cards/x")));
        assertEquals(-1, matcher.match(Uri.parse("content://other/cards")));
    }
}
