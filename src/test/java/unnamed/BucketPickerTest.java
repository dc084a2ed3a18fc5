/*
 * Opens a promo deep link through BucketPicker on a started activity. The listener must receive
 * the link's query parameters as JSON, with no error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A deep link opened through the deep-link SDK: its parameters reach the current listener. */
@RunWith(RobolectricTestRunner.class)
public class BucketPickerTest {

    @Test
    public void promoLinkParametersReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous listener store what it receives.
        final JSONObject[] result = new JSONObject[1];
        final String[] error = new String[1];
        BucketPicker picker = new BucketPicker();

        picker.open(new BucketPicker.Listener() {
            @Override
            public void onError(String message) {
                error[0] = message;
            }

            @Override
            public void onResult(JSONObject params) {
                result[0] = params;
            }
        }, Uri.parse("https://example.invalid/open?promocode=SPRING24"), activity);

        // Both values are read right after open, so the callbacks must have run before open
        // returned; otherwise result[0] would still be null.
        assertNull(error[0]);
        assertEquals("SPRING24", result[0].optString("promocode"));
    }
}
